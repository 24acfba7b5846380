/*
 * Lets a caller read a card pager's page count, its base elevation and the card view shown at each
 * page.
 */
package com.dorrinix.hkrt.sharebenifit.card;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    final int MAX_ELEVATION_FACTOR = 2;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();

}
