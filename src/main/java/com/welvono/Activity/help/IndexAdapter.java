/*
 * Adapter for an alphabetically indexed region list: each row shows a name, its regionCode and an
 * index-letter header. The letter is the first character of mPinyin, or of the displayed name when
 * the pinyin is empty, and digits are grouped under "#". Comparing this letter with the previous
 * row's letter decides whether the header shows, so the list should already be ordered by that
 * key.
 */
package com.welvono.Activity.help;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvono.R;

import java.util.ArrayList;

public class IndexAdapter extends BaseAdapter implements ListAdapter {
    private ArrayList<SelectItemEntity> mBaseSortEntities;
    /**
     * 0 shows mName and 1 shows region_name_en; both modes take the index letter from mPinyin
     * first.
     */
    private int languageCode;

    public IndexAdapter(ArrayList<SelectItemEntity> baseSortEntities, int languageCode) {
        mBaseSortEntities = baseSortEntities;
        this.languageCode = languageCode;
    }

    @Override
    public int getCount() {
        return mBaseSortEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return mBaseSortEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.mTvPinyin = (TextView) convertView.findViewById(R.id.tv_pinyin);
            viewHolder.mAreaCode = (TextView) convertView.findViewById(R.id.tv_area_code);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SelectItemEntity entity = mBaseSortEntities.get(position);
        String pinyin = "";
        String name = "";
        // Any other code leaves pinyin and name empty, and the charAt(0) below then throws
        // StringIndexOutOfBoundsException.
        switch (languageCode) {
            case 0:
                pinyin = entity.mPinyin;
                name = entity.mName;

                break;
            case 1:
                pinyin = entity.mPinyin;
                name = entity.region_name_en;
                break;
        }
        String currentLetter = String.valueOf(TextUtils.isEmpty(pinyin) ? name.charAt(0) : pinyin.charAt(0));
        String lastLetter;
        if (position == 0) {
            // A placeholder that no letter key equals, so the first row shows its header.
            lastLetter = "-";
        } else {
            // The previous row's key falls back to the name chosen by languageCode.
            SelectItemEntity lastItemEntity = mBaseSortEntities.get(position - 1);
            String pinyin2 = lastItemEntity.mPinyin;
            String name2 = languageCode == 1 ? lastItemEntity.region_name_en : lastItemEntity.mName;
            lastLetter = String.valueOf(TextUtils.isEmpty(pinyin2) ? name2.charAt(0) : pinyin2.charAt(0));
        }
        // A digit key becomes "#", so all names that start with a digit share one header; the key
        // is always one character, so the empty-string match cannot arise here.
        if (DigitalUtil.isDigital(currentLetter)) {
            currentLetter = "#";
        }

        if (DigitalUtil.isDigital(lastLetter)) {
            lastLetter = "#";
        }

        /*判断当前Item所属索引是否与上一个Item所属索引相同，相同则隐藏；反之，显示*/
        viewHolder.mTvPinyin.setVisibility(currentLetter.compareToIgnoreCase(lastLetter) == 0 ? View.GONE : View.VISIBLE);
        // Example: keys b, b, c give the header B shown, then hidden, then C shown.
        viewHolder.mTvPinyin.setText(String.valueOf(currentLetter.toUpperCase()));
        viewHolder.mTvName.setText(name);
        viewHolder.mAreaCode.setText(entity.regionCode);

        return convertView;
    }

    static class ViewHolder {
        TextView mTvPinyin;
        TextView mTvName;
        TextView mAreaCode;
    }
}
