/*
 * Fragment that inflates one card layout, keeps its CardView and sets that card's maximum
 * elevation from the card's own elevation; getCardView hands the same view to callers.
 */
package com.dorrinix.hkrt.sharebenifit.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.dorrinix.hkrt.sharebenifit.R;

public class CardFragment extends Fragment {

    private CardView mCardView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adapter, container, false);

        mCardView = (CardView) view.findViewById(R.id.cardView);

        // The maximum is the current elevation times 2, so a card at 4 gets a maximum of 8; until
        // onCreateView has run, mCardView is still null and getCardView returns null.
        mCardView.setMaxCardElevation(mCardView.getCardElevation()
                * CardAdapter.MAX_ELEVATION_FACTOR);

        return view;
    }

    public CardView getCardView() {
        return mCardView;
    }

}
