#!/bin/bash
# Run by exec-maven-plugin at generate-sources. Before it, maven-dependency-plugin (initialize)
# copied the AARs: compile/provided scope -> target/aar-main, all scopes -> target/aar-all,
# and wrote the jar part of the compile class path to target/jar-classpath.txt.
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) is extracted into target/classes
#     (main AARs) or target/test-classes (test-only AARs such as androidx.test:monitor),
#     which Maven already puts on the compile / test class paths;
#  2. AAPT1 over app res + main AAR res -> R.java for the app and every library package
#     (target/generated-sources/r, added as a source root) and target/resources.ap_
#     (binary resources for Robolectric, see src/test/resources/com/android/tools/).
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=com.dorrinix.hkrt.sharebenifit
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$T/aar" "$T/aar-jars" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-jars" "$T/classes" "$T/test-classes" "$T/generated-sources/r"
S=(); A=(); P=(); JARS=()
[ -d src/main/assets ] && A+=(-A src/main/assets)
for f in "$T"/aar-all/*.aar; do
  n=$(basename "$f" .aar); d="$T/aar/$n"
  unzip -qo "$f" -d "$d"
  if [ -f "$T/aar-main/$n.aar" ]; then dest="$T/classes"; else dest="$T/test-classes"; fi
  i=0
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$dest"
    if [ "$dest" = "$T/classes" ]; then
      cp "$j" "$T/aar-jars/$n-$i.jar"; JARS+=("$PWD/$T/aar-jars/$n-$i.jar"); i=$((i+1))
    fi
  done
  [ "$dest" = "$T/classes" ] || continue          # test-only AARs: classes only
  if [ -d "$d/res" ]; then
    # AAPT1 does not know the AAPT2 shorthand <id name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    S+=(-S "$d/res")
  fi
  [ -d "$d/assets" ] && A+=(-A "$d/assets")
  # the library's code references <its package>.R iff its R.txt is non-empty
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
EXTRA=$(printf '%s\n' "${P[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd:)

set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" "${A[@]}" \
  -I "$FW" \
  -J "$T/generated-sources/r" \
  --custom-package "$APP_PKG" --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"
set +x

# compile class path as plain jars (for running javac by hand; add target/generated-sources/r as sources)
{ tr ':' '\n' < "$T/jar-classpath.txt"; echo; printf '%s\n' "${JARS[@]}"; } | grep . > "$T/compile-classpath.txt"
