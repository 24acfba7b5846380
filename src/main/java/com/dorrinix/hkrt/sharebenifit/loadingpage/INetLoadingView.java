/*
 * Contract for a loading view: build it from a context, then show or hide it.
 */
package com.dorrinix.hkrt.sharebenifit.loadingpage;

import android.content.Context;
import android.view.View;

public interface INetLoadingView {

    View getView(Context context);

    void show();

    void hide();

}
