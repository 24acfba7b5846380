/*
 * Robolectric tests that drive the merchant application wizard screen by screen against the stub
 * server. Each run goes from the start screen through the person or business first step, the bank
 * card step, the photo step and the terminal SN step, then checks the server's registration count
 * and the under-review list. Pickers started for a result are opened with open(), which records
 * their opener in openers. back() later uses that record to return the picker's result, so every
 * picker passes through open() before back(). photo() answers the image picker's camera or gallery
 * request with the PHOTO bytes and waits for the screen's answer.
 */
package com.dorrinix.hkrt.sharebenifit;

import static com.dorrinix.hkrt.sharebenifit.TestEnv.awaitToast;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.click;
import static com.dorrinix.hkrt.sharebenifit.TestEnv.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrinix.hkrt.sharebenifit.activity.City1Activity;
import com.dorrinix.hkrt.sharebenifit.activity.City2Activity;
import com.dorrinix.hkrt.sharebenifit.activity.CityActivity;
import com.dorrinix.hkrt.sharebenifit.activity.MyOrderActivity;
import com.dorrinix.hkrt.sharebenifit.fragment.OrderPageFragment;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBank2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.AreaBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.BBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.CBankActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MCCActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification1Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertification3Activity;
import com.dorrinix.hkrt.sharebenifit.hai.MerCertificationActivity;
import com.dorrinix.hkrt.sharebenifit.hai.MerOrPerActivity;
import com.dorrinix.hkrt.sharebenifit.hai.Personal2Activity;
import com.dorrinix.hkrt.sharebenifit.hai.PersonalActivity;
import com.dorrinix.hkrt.sharebenifit.req.MerApplyReq;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The native merchant application wizard, from MerOrPerActivity to the registrations list. */
@RunWith(RobolectricTestRunner.class)
public class ApplyJobsTest {
    /** A 1x1 PNG: the photo a user takes or picks. */
    private static final byte[] PHOTO = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * The ID card number typed on the person step, expected again on the bank step and when the
     * application is reopened.
     */
    private static final String ID_NO = "110101199001011234";
    /** Picker screens -> {the screen that opened it, the intent it was opened with}. */
    private final Map<Activity, Object[]> openers = new HashMap<>();

    /**
     * Runs before each test: it clears the FileProvider cache, starts the stub server and stores
     * the seed account's login, so every screen starts as that logged-in user.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        // FileProvider keeps the first test's app folders in a static cache; each test has new ones.
        Field paths = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private to FileProvider, so it must be made accessible before it can
        // be read.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        TestEnv.startServer();
        TestEnv.storeLogin(TestEnv.MOBILE);
    }

    /**
     * The window's decor view, which is the tree that TestEnv.click and type are given to act in.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Brings up the screen that the caller started for a result. */
    private <T extends Activity> T open(Activity caller, Class<T> type) {
        // A one-element array so that the lambda can store the match it finds.
        IntentForResult[] started = new IntentForResult[1];
        TestEnv.idleUntil(() -> {
            // Each poll takes the next for-result start off the caller's queue, so starts of other
            // classes seen while waiting are dropped for good.
            IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            // Implicit intents have no component and can never match the wanted class.
            if (next != null && next.intent.getComponent() != null
                    && next.intent.getComponent().getClassName().equals(type.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        // Built with the caller's own intent, so the screen reads the extras it was started with;
        // setup() runs create, start and resume.
        T screen = Robolectric.buildActivity(type, started[0].intent).setup().get();
        // Remembers which screen and which intent started this one, which back() needs to route
        // the result.
        openers.put(screen, new Object[]{caller, started[0].intent});
        return screen;
    }

    /** Hands the result of a finished picker screen back to the screen that opened it. */
    private void back(Activity picker) {
        // Result code and result intent are read only after the picker has called finish().
        TestEnv.idleUntil(picker::isFinishing);
        // The picker must have been brought up by open(); otherwise it has no entry here.
        Object[] opener = openers.get(picker);
        // The result is delivered to the opener as the answer to the intent that started the
        // picker, so it reaches the right request in onActivityResult.
        shadowOf((Activity) opener[0]).receiveResult((Intent) opener[1], shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
    }

    /** Taps row position of the picker's list (count rows) and hands its result back. */
    private <T extends Activity> T pickRow(Activity caller, Class<T> type, int count, int position) {
        // The picker is left open and returned, so the caller can open a nested picker from it or
        // hand its result back with back().
        T picker = open(caller, type);
        // Waits for the list to hold count rows, then taps the row at position.
        TestEnv.row(picker.findViewById(R.id.recyclerView), count, position).performClick();
        return picker;
    }

    /**
     * The image picker the caller started: the camera takes, or the gallery gives, a photo; then the
     * user waits until the screen shows the answer of its upload or recognition.
     */
    private void photo(Activity caller, BooleanSupplier answered) {
        // The caller has started the image grid; bringing it up makes it start the camera or the
        // gallery in turn.
        ImageGridActivity grid = open(caller, ImageGridActivity.class);
        // The grid's own camera or gallery request, read right after its setup.
        IntentForResult source = shadowOf(grid).getNextStartedActivityForResult();
        Intent result = new Intent();
        try {
            // A capture request writes to the Uri it supplies, while a gallery answer returns the
            // picked file as the result's data.
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(source.intent.getAction())) {
                // The camera writes where it is asked: a file of the cache folder ("cache" in file_paths.xml).
                Uri out = source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                // The file is named after the last segment of the output Uri and placed in the
                // grid's cache folder.
                try (OutputStream stream = new FileOutputStream(new File(grid.getCacheDir(), out.getLastPathSegment()))) {
                    stream.write(PHOTO);
                }
            } else {
                // The gallery's picture is a file in the app's files folder, returned to the grid
                // as a file Uri.
                File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
                try (OutputStream stream = new FileOutputStream(picked)) {
                    stream.write(PHOTO);
                }
                result.setData(Uri.fromFile(picked));
            }
        } catch (IOException e) {
            // A failed write ends the test as a failure rather than a checked exception.
            throw new AssertionError(e);
        }
        // Answers the grid as the camera or gallery would. The grid then finishes with its own
        // result, which back() passes on, and the test waits for the screen's answer.
        shadowOf(grid).receiveResult(source.intent, Activity.RESULT_OK, result);
        back(grid);
        TestEnv.idleUntil(answered);
    }

    /** Recognition reads nothing from the photo: the field it fills (holding some text before) turns blank. */
    private BooleanSupplier blanks(Activity screen, int id) {
        // Types "?" first so the field holds text; the returned condition can hold only after
        // recognition clears it. It must therefore be built before the photo is given.
        type(root(screen), id, "?");
        return () -> text(screen, id).isEmpty();
    }

    /** The photo joins the pictures of the application that the screen was handed. */
    private static BooleanSupplier kept(Activity screen) {
        // The application request travels in the screen's "req" extra; the size of its picture
        // list is read now, before the photo.
        List<MerApplyReq.PicListBean> pics = ((MerApplyReq) screen.getIntent().getSerializableExtra("req")).getPicList();
        int before = pics.size();
        // True once the list holds more pictures than it did when the supplier was made; for
        // example, going from 1 to 2 counts as the photo kept.
        return () -> pics.size() > before;
    }

    /** Taps the image view, chooses 拍照 (0) or 相册 (1) in the dialog, and gives the photo. */
    private void photo(Activity screen, int imageId, int choice, BooleanSupplier answered) {
        // The image view opens a dialog whose list holds the two sources.
        click(root(screen), imageId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.widget_list);
        // Position and id are both the choice, 0 for the camera and 1 for the gallery.
        list.performItemClick(null, choice, choice);
        photo(screen, answered);
    }

    /** Picks a date in the date panel the view opens (today, inside every range). */
    private void date(Activity screen, int id) {
        // Tapping the field opens the date panel; its confirm button is then found by its text and
        // tapped.
        click(root(screen), id);
        clickText(root(screen), "确定");
    }

    /**
     * Depth-first search for a shown TextView with exactly this text. It returns the result of
     * performClick; a match that performClick reports as false is not counted, and the search goes
     * on to the following views.
     */
    private static boolean clickText(View view, String text) {
        // isShown() skips views that are hidden or inside hidden parents, so a same-text button
        // elsewhere in the tree is not tapped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The view found by id must be a TextView (an EditText also qualifies); its text is returned
     * as a String.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** MCC 5499 (row 7 of the first page) and the area 北京市 北京市 朝阳区. */
    private void mccAndArea(Activity screen, int areaId) {
        click(root(screen), R.id.tv_mcc);
        // The MCC list shows 20 rows; the row at position 7 gives the text checked next.
        back(pickRow(screen, MCCActivity.class, 20, 7));
        assertEquals("(5499)便利店", text(screen, R.id.tv_mcc));
        click(root(screen), areaId);
        // The area is chosen through three nested pickers: provinces opened by the screen, then
        // cities opened by provinces, then districts opened by cities.
        CityActivity provinces = open(screen, CityActivity.class);
        // The province screen is already open, so its first of 3 rows is tapped directly rather
        // than through pickRow.
        TestEnv.row(provinces.findViewById(R.id.recyclerView), 3, 0).performClick();
        City1Activity cities = pickRow(provinces, City1Activity.class, 1, 0);
        // back() waits for each picker to finish, so results are handed back innermost first:
        // district to cities, cities to provinces, provinces to the screen.
        back(pickRow(cities, City2Activity.class, 2, 0));
        back(cities);
        back(provinces);
        assertEquals("北京市 北京市 朝阳区", text(screen, areaId));
    }

    /** The bank's region: 北京市 北京市 东城区. */
    private void bankArea(MerCertification1Activity step) {
        click(root(step), R.id.tv_bank_area);
        // Same three-level chain as the business area, through the bank area pickers.
        AreaBankActivity provinces = open(step, AreaBankActivity.class);
        TestEnv.row(provinces.findViewById(R.id.recyclerView), 3, 0).performClick();
        AreaBank1Activity cities = pickRow(provinces, AreaBank1Activity.class, 1, 0);
        // The second district row (position 1) gives 东城区, where the merchant area picks the first.
        back(pickRow(cities, AreaBank2Activity.class, 2, 1));
        back(cities);
        back(provinces);
        assertEquals("北京市 北京市 东城区", text(step, R.id.tv_bank_area));
    }

    /** The bank card step, as far as its own checks go: photo, number, bank, region, branch, mobile. */
    private void bankCard(MerCertification1Activity step) {
        // Bank card from the gallery; the condition waits until recognition blanks the card number
        // field.
        photo(step, R.id.iv_c, 1, blanks(step, R.id.ed_bank_no));
        // The number is typed with spaces; the validation test later types it without them.
        type(root(step), R.id.ed_bank_no, "6222 0202 0011 2233 445");
        click(root(step), R.id.tv_cBank);
        // First of the five banks.
        back(pickRow(step, CBankActivity.class, 5, 0));
        bankArea(step);
        click(root(step), R.id.tv_bBank);
        // The branch is picked only after the bank and the region are set, the order the step is
        // filled in.
        back(pickRow(step, BBankActivity.class, 2, 0));
        type(root(step), R.id.ed_bank_mobile, "13900000001");
    }

    /** The person's first step filled in as a user does, the ID card photographed (recognition reads nothing). */
    private PersonalActivity personFilledIn(MerOrPerActivity start) {
        click(root(start), R.id.tv_personal);
        PersonalActivity step = TestEnv.follow(PersonalActivity.class);
        // Both blanks conditions are built before their photo, so each field holds "?" when the
        // picker answers.
        BooleanSupplier front = blanks(step, R.id.tv_real_name);
        // This image view opens the image picker directly, without the source dialog used by the
        // other photo helper.
        click(root(step), R.id.iv_sc);
        photo(step, front);
        BooleanSupplier back = blanks(step, R.id.tv_start);
        click(root(step), R.id.iv_sc1);
        photo(step, back);
        type(root(step), R.id.tv_real_name, "张三");
        type(root(step), R.id.tv_idCard, ID_NO);
        // Both ID validity dates are set through the date panel.
        date(step, R.id.tv_start);
        date(step, R.id.tv_end);
        type(root(step), R.id.tv_phone, "13900000001");
        type(root(step), R.id.ed_shop_name, "张三便利店");
        // On the person step the area field is tv_area.
        mccAndArea(step, R.id.tv_area);
        type(root(step), R.id.tv_address, "朝阳路1号");
        return step;
    }

    /** How many registrations the server holds for the seed account. */
    private static int registrations() {
        // Reads the seed account from the stub server and counts its registrations array.
        return TestEnv.account(TestEnv.MOBILE).getAsJsonArray("registrations").size();
    }

    /** The submitted registration is listed under review. */
    private void listedUnderReview(String shopName) {
        // A fresh order list screen; its page fragments appear only after setup work finishes,
        // hence the wait.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        TestEnv.idleUntil(() -> orders.getSupportFragmentManager().getFragments().size() > 0);
        OrderPageFragment wait = null;
        // Keeps the last page fragment whose "type" argument is WAIT, the under-review page.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            wait = f instanceof OrderPageFragment && "WAIT".equals(f.getArguments().getString("type"))
                    ? (OrderPageFragment) f : wait;
        }
        RecyclerView list = wait.getView().findViewById(R.id.recyclerView);
        // Newest first, after the 15 the seed has under review.
        assertEquals(shopName, ((TextView) TestEnv.row(list, 16, 0).findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void personsApplicationRunsThroughTheWizardToTheRegistrations() {
        MerOrPerActivity start = Robolectric.buildActivity(MerOrPerActivity.class).setup().get();
        // Counted before the first tap on next, which is the one that creates the application on
        // the server.
        int applications = registrations();
        PersonalActivity person = personFilledIn(start);
        // Next on the person step opens the bank step.
        click(root(person), R.id.tv_right_base_activity);
        TestEnv.follow(MerCertification1Activity.class);
        // Back from the bank step and on again: the same application goes on.
        click(root(person), R.id.tv_right_base_activity);

        MerCertification1Activity bank = TestEnv.follow(MerCertification1Activity.class);
        // Two taps on next added one registration, not two: for example, 15 before becomes 16.
        assertEquals(applications + 1, registrations());
        assertEquals("张三", text(bank, R.id.tv_real_name));
        assertEquals(ID_NO, text(bank, R.id.tv_idCard));
        // The bank step shows the name and ID number carried over from the first step.
        bankCard(bank);
        click(root(bank), R.id.tv_right_base_activity);

        Personal2Activity photos = TestEnv.follow(Personal2Activity.class);
        // The camera for the first picture and the gallery for the other two; each waits until the
        // picture is added to the request.
        photo(photos, R.id.iv_c, 0, kept(photos));
        photo(photos, R.id.iv_c1, 1, kept(photos));
        photo(photos, R.id.iv_c2, 1, kept(photos));
        click(root(photos), R.id.tv_right_base_activity);

        MerCertification3Activity terminal = TestEnv.follow(MerCertification3Activity.class);
        type(root(terminal), R.id.ed_sn, "SN10000002");
        click(root(terminal), R.id.tv_right_base_activity);
        // After the success toast the wizard returns to the start screen.
        awaitToast("提交成功");
        TestEnv.follow(MerOrPerActivity.class);
        listedUnderReview("张三便利店");

        // Reopened, the application shows what the steps kept; submitted, it can no longer change.
        int applyId = ((MerApplyReq) terminal.getIntent().getSerializableExtra("req")).getSid();
        // Started with applyId only, the person step loads the stored application instead of a new
        // one.
        PersonalActivity reopened = Robolectric.buildActivity(PersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("applyId", applyId))
                .setup().get();
        // Waits for the name to load and for the mPublicKey field to be set, so the later tap on
        // next runs with both in place.
        TestEnv.idleUntil(() -> text(reopened, R.id.tv_real_name).length() > 0
                && ReflectionHelpers.getField(reopened, "mPublicKey") != null);
        assertEquals(ID_NO, text(reopened, R.id.tv_idCard));
        assertEquals("张三便利店", text(reopened, R.id.ed_shop_name));
        // Reopened, the MCC field shows only the name, while picking shows the code and name, for
        // example "(5499)便利店".
        assertEquals("便利店", text(reopened, R.id.tv_mcc));
        assertEquals("北京市 北京市 朝阳区", text(reopened, R.id.tv_area));
        assertEquals("朝阳路1号", text(reopened, R.id.tv_address));
        click(root(reopened), R.id.tv_right_base_activity);
        // A submitted application refuses the next step with this toast.
        awaitToast("该进件已提交，不可修改");
    }

    @Test
    public void businessApplicationRunsThroughTheWizardToTheRegistrations() {
        MerOrPerActivity start = Robolectric.buildActivity(MerOrPerActivity.class).setup().get();
        click(root(start), R.id.tv_mer);
        MerCertificationActivity step = TestEnv.follow(MerCertificationActivity.class);
        // The licence number field is blanked by recognition of the licence photo.
        BooleanSupplier licence = blanks(step, R.id.ed);
        click(root(step), R.id.iv_sc);
        photo(step, licence);
        type(root(step), R.id.ed_shop_name, "北京示例科技有限公司");
        type(root(step), R.id.ed, "91110105MA01234567");
        date(step, R.id.tv_regBeginDate);
        // The rb1 choice is made between the two registration dates.
        click(root(step), R.id.rb1);
        date(step, R.id.tv_regEndDate);
        // On the business step the area field is tv_address; the business address is typed into
        // tv_mer_address.
        mccAndArea(step, R.id.tv_address);
        type(root(step), R.id.tv_mer_address, "朝阳路2号");
        BooleanSupplier front = blanks(step, R.id.tv_real_name);
        click(root(step), R.id.iv_sc_id);
        photo(step, front);
        BooleanSupplier back = blanks(step, R.id.tv_start);
        click(root(step), R.id.iv_sc_id1);
        photo(step, back);
        type(root(step), R.id.tv_real_name, "李四");
        type(root(step), R.id.tv_idCard, "11010119850202567X");
        date(step, R.id.tv_start);
        date(step, R.id.tv_end);
        type(root(step), R.id.tv_phone, "13900000002");
        // Counted just before the first tap on next, after the whole first step is filled.
        int applications = registrations();
        click(root(step), R.id.tv_right_base_activity);
        TestEnv.follow(MerCertification1Activity.class);
        // Next is tapped a second time, as in the person test, and the count below again rises by
        // one.
        click(root(step), R.id.tv_right_base_activity);

        MerCertification1Activity bank = TestEnv.follow(MerCertification1Activity.class);
        assertEquals(applications + 1, registrations());
        assertEquals("李四", text(bank, R.id.tv_real_name));
        bankCard(bank);
        click(root(bank), R.id.tv_right_base_activity);

        MerCertification2Activity photos = TestEnv.follow(MerCertification2Activity.class);
        // Four pictures: the camera for the first two and the gallery for the last two.
        photo(photos, R.id.iv_c, 0, kept(photos));
        photo(photos, R.id.iv_c1, 0, kept(photos));
        photo(photos, R.id.iv_c3, 1, kept(photos));
        photo(photos, R.id.iv_c4, 1, kept(photos));
        click(root(photos), R.id.tv_right_base_activity);

        MerCertification3Activity terminal = TestEnv.follow(MerCertification3Activity.class);
        type(root(terminal), R.id.ed_sn, "SN20000001");
        click(root(terminal), R.id.tv_right_base_activity);
        awaitToast("提交成功");
        TestEnv.follow(MerOrPerActivity.class);
        listedUnderReview("北京示例科技有限公司");
    }

    @Test
    public void personsStepsRefuseMissingOrWrongFields() {
        MerOrPerActivity start = Robolectric.buildActivity(MerOrPerActivity.class).setup().get();
        PersonalActivity person = personFilledIn(start);
        // With the name cleared, the first check to fail is the name.
        type(root(person), R.id.tv_real_name, "");
        click(root(person), R.id.tv_right_base_activity);
        awaitToast("请输入姓名");
        type(root(person), R.id.tv_real_name, "张三");
        // A 10-character ID number fails the format check.
        type(root(person), R.id.tv_idCard, "1101011990");
        click(root(person), R.id.tv_right_base_activity);
        awaitToast("身份证号格式不正确");
        type(root(person), R.id.tv_idCard, ID_NO);
        click(root(person), R.id.tv_right_base_activity);

        MerCertification1Activity bank = TestEnv.follow(MerCertification1Activity.class);
        // The bank step's checks fail in this order: region, bank mobile format, card photo, then
        // card number format.
        click(root(bank), R.id.tv_right_base_activity);
        awaitToast("请先选择开户行省市");
        bankArea(bank);
        // A 7-digit mobile number fails the format check.
        type(root(bank), R.id.ed_bank_mobile, "1390000");
        click(root(bank), R.id.tv_right_base_activity);
        awaitToast("银行预留手机号格式不正确");
        type(root(bank), R.id.ed_bank_mobile, "13900000001");
        click(root(bank), R.id.tv_right_base_activity);
        awaitToast("请先上传银行卡照片");
        bankCard(bank);
        // Four digits fail the card number format check, even after a full bank card was entered.
        type(root(bank), R.id.ed_bank_no, "6222");
        click(root(bank), R.id.tv_right_base_activity);
        awaitToast("银行卡号格式不正确");
        // The same card number without spaces passes, and the step goes on.
        type(root(bank), R.id.ed_bank_no, "6222020200112233445");
        click(root(bank), R.id.tv_right_base_activity);

        Personal2Activity photos = TestEnv.follow(Personal2Activity.class);
        // With no photo, the first check names the shop front picture.
        click(root(photos), R.id.tv_right_base_activity);
        awaitToast("请上传门头照片");
        photo(photos, R.id.iv_c, 1, kept(photos));
        photo(photos, R.id.iv_c1, 1, kept(photos));
        photo(photos, R.id.iv_c2, 1, kept(photos));
        click(root(photos), R.id.tv_right_base_activity);

        MerCertification3Activity terminal = TestEnv.follow(MerCertification3Activity.class);
        // An empty SN is refused before anything is sent.
        click(root(terminal), R.id.tv_right_base_activity);
        awaitToast("请输入SN码");
        type(root(terminal), R.id.ed_sn, "SN20000003");
        click(root(terminal), R.id.tv_right_base_activity);
        // This SN is refused by the server's answer, shown as the toast.
        awaitToast("设备SN20000003不存在或不属于您");
    }

    @Test
    public void businessFirstStepChecksAreaMccAddressAndLicence() {
        MerOrPerActivity start = Robolectric.buildActivity(MerOrPerActivity.class).setup().get();
        click(root(start), R.id.tv_mer);
        MerCertificationActivity step = TestEnv.follow(MerCertificationActivity.class);
        click(root(step), R.id.tv_right_base_activity);
        awaitToast("请选择所属地区");
        click(root(step), R.id.tv_address);
        CityActivity provinces = open(step, CityActivity.class);
        TestEnv.row(provinces.findViewById(R.id.recyclerView), 3, 0).performClick();
        City1Activity cities = pickRow(provinces, City1Activity.class, 1, 0);
        back(pickRow(cities, City2Activity.class, 2, 0));
        back(cities);
        back(provinces);
        click(root(step), R.id.tv_right_base_activity);
        awaitToast("请选择MCC码");
        click(root(step), R.id.tv_mcc);
        // Any MCC row satisfies the check; the first is taken.
        back(pickRow(step, MCCActivity.class, 20, 0));
        click(root(step), R.id.tv_right_base_activity);
        awaitToast("请输入经营地址");
        type(root(step), R.id.tv_mer_address, "朝阳路2号");
        type(root(step), R.id.ed_shop_name, "北京示例科技有限公司");
        type(root(step), R.id.tv_real_name, "李四");
        type(root(step), R.id.tv_idCard, "11010119850202567X");
        date(step, R.id.tv_start);
        date(step, R.id.tv_end);
        type(root(step), R.id.tv_phone, "13900000002");
        // Everything but the licence number is now filled, so the last check left is the licence
        // number.
        date(step, R.id.tv_regBeginDate);
        click(root(step), R.id.tv_right_base_activity);
        awaitToast("请输入营业执照号");
    }
}
