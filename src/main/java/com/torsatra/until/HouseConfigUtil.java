/*
 * Turns lists of integer configuration ids into HouseConfigView items, each showing a label and an
 * icon chosen by id. One overload maps every id in a list as given. The other keeps only the ids
 * found in both lists, removes duplicates and sorts them in ascending order. Both overloads go
 * through createView, which sets the id and click behaviour and then fills the text and image from
 * a single switch.
 */
package com.torsatra.until;

import android.content.Context;

import com.torsatra.R;
import com.torsatra.base.utils.LogUtil;
import com.torsatra.view.HouseConfigView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HouseConfigUtil {

    /**
     * Keeps the order and any duplicates of configList and creates one view per entry, passing
     * false as the status argument. An empty list gives an empty result.
     */
    public static List<HouseConfigView> getHouseConfigViewList(Context context, List<Integer> configList, boolean isSelected) {
        List<HouseConfigView> list = new ArrayList<>();
        for(Integer integer:configList){
            LogUtil.d("getHouseConfigViewList1 -> id:"+integer);
            list.add(createView(context,integer,isSelected,false));
        }
        return list;
    }

    //取出两个列表中共有的元素，按id排序后生成显示的view
    public static List<HouseConfigView> getHouseConfigViewList(Context context, List<Integer> configList,List<Integer> selectList, boolean isSelected) {
        // Finds ids present in both lists, then renders them sorted ascending with true as the
        // status argument.
        List<HouseConfigView> list = new ArrayList<>();
        // Only the keys matter, since every stored value is true. Using a map means an id repeated
        // in either list still yields a single view.
        Map<Integer,Boolean> map = new HashMap<>();
        //1.获取到有匹配的元素
        for(Integer integer:configList){
            // This is a nested scan, so the cost grows with the product of the two list sizes. A
            // null entry in configList throws on equals. Example: configList [7, 3, 5, 3] and
            // selectList [5, 9, 7] leave the keys 5 and 7.
            for (Integer integer1:selectList){
                if(integer.equals(integer1)){
                    map.put(integer1,true);
                }
            }
        }
        //下面这段代码用于对map按照key值进行排序  排序后的键值对 存入了 sortedMap 中
        List<Map.Entry<Integer, Boolean>> entryList = new ArrayList<Map.Entry<Integer, Boolean>>(map.entrySet());
        // HashMap iteration order is not defined, so the entries are copied into a list and sorted
        // by key to get a predictable display order.
        Collections.sort(entryList,new MapKeyComparator());
        Iterator<Map.Entry<Integer, Boolean>> iter = entryList.iterator();
        // A LinkedHashMap keeps the sorted insertion order when its keySet is iterated below. A
        // plain HashMap here would lose the sort.
        Map<Integer, Boolean> sortedMap = new LinkedHashMap<>();
        Map.Entry<Integer, Boolean> tmpEntry = null;
        while (iter.hasNext()) {
            tmpEntry = iter.next();
            sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
        }
        // For the example above, this produces views for 5 and then 7.
        for(Integer integer: sortedMap.keySet()){
            LogUtil.d("getHouseConfigViewList2 -> id:"+integer);
            list.add(createView(context,integer,isSelected,true));
        }
        return list;
    }
    /**
     * Orders entries by ascending integer key. It uses Integer.compareTo rather than subtraction,
     * so very large or negative ids cannot overflow the comparison. A null key would throw.
     */
    public static  class  MapKeyComparator implements Comparator<Map.Entry<Integer,Boolean>> {
        @Override
        public int compare(Map.Entry<Integer, Boolean> map1, Map.Entry<Integer, Boolean> map2) {
            return map1.getKey().compareTo(map2.getKey());
        }
    }



    /**
     * @param context
     * @param id
     * @param isSelected 是否可以点击， true：可以点击   false：无法点击
     * @param status 整个房间配置是否已经选择
     */
    private static  HouseConfigView createView(Context context,Integer id,boolean isSelected,boolean status){
        // Builds one view for a configuration id. The view's id field is set before anything else,
        // the click behaviour follows isSelected, and the label and icon then come from the
        // switch. The status argument is not read anywhere in this method.
        HouseConfigView houseConfigView = new HouseConfigView(context);
        houseConfigView.id = id;
        // When isSelected is true, each tap flips the view's isSelect flag and then calls
        // setSelect, so the flag must change first for setSelect to see the new state.
        if(isSelected){
            houseConfigView.setOnClickListener(view -> {
                houseConfigView.isSelect=!houseConfigView.isSelect;
                houseConfigView.setSelect();
            });
        }else{
            // Read-only lists get views that ignore taps and keep whatever selection state the
            // view starts with.
            houseConfigView.setClickable(false);
        }
        // Ids 1 to 32 and 20021 to 20052 share cases in pairs offset by 20020. For example, 5 and
        // 20025 both give the sofa table label and icon. Ids 20077 to 20090 have a single case
        // each. Any id without a case still returns a view, but with neither text nor image set by
        // this method.
        switch (id){
            case 2:
            case 20022:
                houseConfigView.setTvStr(R.string.floor_lamp);
                houseConfigView.setImageView(R.mipmap.floorlamp_n);
                break;
            case 3:
            case 20023:
                houseConfigView.setTvStr(R.string.sofa);
                houseConfigView.setImageView(R.mipmap.sofa_n);
                break;
            case 4:
            case 20024:
                houseConfigView.setTvStr(R.string.back_rest_chair);
                houseConfigView.setImageView(R.mipmap.chair_n);
                break;
            case 5:
            case 20025:
                houseConfigView.setTvStr(R.string.sofa_table);
                houseConfigView.setImageView(R.mipmap.coffeetable_n);
                break;
            case 6:
            case 20026:
                houseConfigView.setTvStr(R.string.bookrack);
                houseConfigView.setImageView(R.mipmap.bookshelf_n);
                break;
            case 7:
            case 20027:
                houseConfigView.setTvStr(R.string.television);
                houseConfigView.setImageView(R.mipmap.tv_n);
                break;
            case 8:
            case 20028:
                houseConfigView.setTvStr(R.string.tv_stand);
                houseConfigView.setImageView(R.mipmap.tvstand_n);
                break;
            case 9:
            case 20029:
                houseConfigView.setTvStr(R.string.artwork);
                houseConfigView.setImageView(R.mipmap.artworks_n);
                break;
            case 10:
            case 20030:
                houseConfigView.setTvStr(R.string.tableware);
                houseConfigView.setImageView(R.mipmap.tableware_nn);
                break;
            case 11:
            case 20031:
                houseConfigView.setTvStr(R.string.pot);
                houseConfigView.setImageView(R.mipmap.cooking_pan_nn);
                break;
            case 12:
            case 20032:
                houseConfigView.setTvStr(R.string.oven);
                houseConfigView.setImageView(R.mipmap.oven_nn);
                break;
            case 13:
            case 20033:
                houseConfigView.setTvStr(R.string.washing_machine);
                houseConfigView.setImageView(R.mipmap.washingmachine_n);
                break;
            case 14:
            case 20034:
                houseConfigView.setTvStr(R.string.refrigerator);
                houseConfigView.setImageView(R.mipmap.refrigerator_n);
                break;
            case 15:
            case 20035:
                houseConfigView.setTvStr(R.string.electric_stove);
                houseConfigView.setImageView(R.mipmap.electricstove_n);
                break;
            case 16:
            case 20036:
                houseConfigView.setTvStr(R.string.gas_stove);
                houseConfigView.setImageView(R.mipmap.gasstove_n);
                break;
            case 17:
            case 20037:
                houseConfigView.setTvStr(R.string.microwave_oven);
                houseConfigView.setImageView(R.mipmap.microwave_n);
                break;
            case 18:
            case 20038:
                houseConfigView.setTvStr(R.string.coffee_maker);
                houseConfigView.setImageView(R.mipmap.coffeemachine_n);
                break;
            case 19:
            case 20039:
                houseConfigView.setTvStr(R.string.electric_kettle);
                houseConfigView.setImageView(R.mipmap.kettle_n);
                break;
            case 20:
            case 20040:
                houseConfigView.setTvStr(R.string.dishwasher);
                houseConfigView.setImageView(R.mipmap.dishwasher_n);
                break;
            case 21:
            case 20041:
                houseConfigView.setTvStr(R.string.trash_can);
                houseConfigView.setImageView(R.mipmap.trashbin_n);
                break;
            case 22:
            case 20042:
                houseConfigView.setTvStr(R.string.dining_table);
                houseConfigView.setImageView(R.mipmap.diningchair_nn);
                break;
            case 23:
            case 20043:
                houseConfigView.setTvStr(R.string.shower);
                houseConfigView.setImageView(R.mipmap.shower_n);
                break;
            case 24:
            case 20044:
                houseConfigView.setTvStr(R.string.bathing_pool);
                houseConfigView.setImageView(R.mipmap.bath_n);
                break;
            case 25:
            case 20045:
                houseConfigView.setTvStr(R.string.bed);
                houseConfigView.setImageView(R.mipmap.bed_n);
                break;
            case 26:
            case 20046:
                houseConfigView.setTvStr(R.string.bed_pad);
                houseConfigView.setImageView(R.mipmap.mattress_n);
                break;
            case 27:
            case 20047:
                houseConfigView.setTvStr(R.string.night_table);
                houseConfigView.setImageView(R.mipmap.beasidetable_n);
                break;
            case 28:
            case 20048:
                houseConfigView.setTvStr(R.string.bed_lamp);
                houseConfigView.setImageView(R.mipmap.bedlamp_n);
                break;
            case 29:
            case 20049:
                houseConfigView.setTvStr(R.string.dresser);
                houseConfigView.setImageView(R.mipmap.dressing_room_nn);
                break;
            case 30:
            case 20050:
                houseConfigView.setTvStr(R.string.curtain);
                houseConfigView.setImageView(R.mipmap.curtain_n);
                break;
            case 32:
            case 20052:
                houseConfigView.setTvStr(R.string.desk_chair);
                houseConfigView.setImageView(R.mipmap.chair_nn);
                break;
            // Case order inside a switch has no effect on which branch runs, so id 1 and its pair
            // 20021 work even though they appear after 32.
            case 1:
            case 20021:
                houseConfigView.setTvStr(R.string.shoe_rack);
                houseConfigView.setImageView(R.mipmap.shoerack_n);
                break;

            case 31:
            case 20051:
                houseConfigView.setTvStr(R.string.desk);
                houseConfigView.setImageView(R.mipmap.desk_n);
                break;
            // Ids from 20077 upward have no small-number counterpart, so passing a number such as
            // 58 does not reach these branches.
            case 20078:
                houseConfigView.setTvStr(R.string.shufang);
                houseConfigView.setImageView(R.mipmap.studyroom_nn);
                break;
            case 20079:
                houseConfigView.setTvStr(R.string.chuwujian);
                houseConfigView.setImageView(R.mipmap.storageroom_nn);
                break;
            case 20080:
                houseConfigView.setTvStr(R.string.yangtai);
                houseConfigView.setImageView(R.mipmap.balcony_n);
                break;
            case 20081:
                houseConfigView.setTvStr(R.string.binliwufu);
                houseConfigView.setImageView(R.mipmap.concierge_n);
                break;
            case 20077:
                houseConfigView.setTvStr(R.string.yongrenfang);
                houseConfigView.setImageView(R.mipmap.maidsroom_nn);
                break;
            case 20082:
                houseConfigView.setTvStr(R.string.shuijin);
                houseConfigView.setImageView(R.mipmap.viewofwater_pn);
                break;
            case 20083:
                houseConfigView.setTvStr(R.string.dibiaojinguan);
                houseConfigView.setImageView(R.mipmap.viewoflandmark_n);
                break;
            case 20084:
                houseConfigView.setTvStr(R.string.yunxuchongwu);
                houseConfigView.setImageView(R.mipmap.pets_allowed_nn);
                break;
            case 20085:
                houseConfigView.setTvStr(R.string.qiangruyigui);
                houseConfigView.setImageView(R.mipmap.builtinwardrobes_n);
                break;
            case 20086:
                houseConfigView.setTvStr(R.string.jianshengfang);
                houseConfigView.setImageView(R.mipmap.gym_n);
                break;
            case 20087:
                houseConfigView.setTvStr(R.string.yongchi);
                houseConfigView.setImageView(R.mipmap.swimmingpool_n);
                break;
            case 20088:
                houseConfigView.setTvStr(R.string.shuiliao);
                houseConfigView.setImageView(R.mipmap.spa_n);
                break;
            case 20089:
                houseConfigView.setTvStr(R.string.yimaojian);
                houseConfigView.setImageView(R.mipmap.dressing_room_nn);
                break;
            case 20090:
                houseConfigView.setTvStr(R.string.sirenhuayuan);
                houseConfigView.setImageView(R.mipmap.garden_n);
                break;
        }
        // For ids that no case handles, this logs whatever text the view held before the switch,
        // which is useful for spotting ids the server sends but the switch does not cover.
        LogUtil.d("createView -> id:"+id+",name:"+houseConfigView.getTvStr());
        return houseConfigView;
    }
}
