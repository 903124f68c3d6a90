/*
 * Feeds a caption-language spinner: the constructor copies the given captions out of Realm into
 * its own list and puts an "off" entry in front. Drop-down rows show each entry's translated
 * language code, while the closed spinner inflates the same layout for every position.
 */
package de.selvivo.android.module.lecture.player.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.model.Caption;

import io.realm.Realm;

import java.util.List;

public class CcSpinnerAdapter extends BaseAdapter {

    Context context;
    List<Caption> captions;
    LayoutInflater inflater;

    public CcSpinnerAdapter(Context context, List<Caption> captions) {
        this.context = context;
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm returns unmanaged copies, so the list can be changed below and still
            // read after the Realm is closed in the finally block.
            this.captions = realm.copyFromRealm(captions);
        } finally {
            realm.close();
        }

        // The "off" entry is added only when at least one caption exists, so an empty list gives a
        // count of 0 rather than a lone "off"; two captions become off, first, second.
        if (this.captions != null && this.captions.size() > 0) {
            Caption captionOff = new Caption();
            captionOff.setTranslatedLanguageCode("off");
            captionOff.setLanguageCode("off");
            this.captions.add(0, captionOff);
        }

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (captions != null) {
            return captions.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.listitem_cc, null);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.listitem_dropdown, null);
        TextView textView = view.findViewById(R.id.cc_text_item);
        // Position 0 shows "off", because both codes of the inserted entry hold that text.
        textView.setText(captions.get(position).getTranslatedLanguageCode());
        return view;
    }
}
