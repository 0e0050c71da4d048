/*
 * Shows a three-level region picker as three side-by-side lists, each backed by an adapter over a
 * list the fragment fills in place. The region tree comes from a JSON string cached in shared
 * preferences under "cityies", or from a network request that then fills that cache when the cache
 * yields no list. Both paths load the first top-level entry and its first descendants into the
 * lists, mark them selected and play an unfold animation. Clicks narrow the choice one level at a
 * time. Confirming, cancelling or picking a final entry plays a shrink animation, removes the
 * fragment and reports the chosen entries to the listener, with nulls on cancel.
 */
package com.welvono.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsatra.base.net.RetrofitHelper;
import com.welvono.Activity.help.CityEntity;
import com.welvono.Activity.help.CityLinkageAdapter;
import com.welvono.Activity.help.RequestService;
import com.welvono.R;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;
import com.welvono.until.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Acts as its own click listener for both buttons and its own item listener for all three lists,
 * telling them apart by view id.
 */
public class CityLinkageFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {

    private ListView ls1,ls2,ls3;
    /**
     * Backing lists handed to the three adapters; after initAdapter they are only cleared and
     * refilled, never replaced, so the adapters always hold these same list objects.
     */
    private List<CityEntity> cityEntities1;
    private List<CityEntity.CityLeve1> cityEntities2;
    private List<CityEntity.CityLeve1.CityLeve2>cityEntities3;
    /**
     * Whole tree as loaded from the cache or the response; its first entry seeds the default
     * selection.
     */
    List<CityEntity> cityEntities;
    private CityLinkageAdapter adapter1, adapter2, adapter3;
    private Button btOk,btCancel;
    private InfRemoveFragmentListenr infRemoveFragmentListenr;

    /**
     * Current choice at each level, passed to the listener on confirm; a lower level can be null
     * when the entry above it has no children.
     */
    private CityEntity curCity1;
    private CityEntity.CityLeve1 curCity2;
    private CityEntity.CityLeve1.CityLeve2 curCity3;

    /**
     * Inflated root; initView looks its children up through it, so it must be assigned first.
     */
    private View view;
    private LinearLayout linRoot;



    /**
     * closedFragment reads this field only when the removal runs, so a listener set after that
     * moment gets no call.
     */
    public void setInfRemoveFragmentListenr(InfRemoveFragmentListenr infRemoveFragmentListenr) {
        this.infRemoveFragmentListenr = infRemoveFragmentListenr;
    }

    /**
     * Receives the three chosen levels after the fragment has been removed; all three are null on
     * cancel.
     */
    public interface InfRemoveFragmentListenr {

        void removeFragmentCallBack(CityEntity city1,
                                    CityEntity.CityLeve1 city2,
                                    CityEntity.CityLeve1.CityLeve2 city3);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container does not supply layout parameters for the
        // root.
        view = inflater.inflate(R.layout.fragment_city_link, null);

        // initView must run before initAdapter, which attaches adapters and listeners to the list
        // views that initView looks up.
        initView();
        initAdapter();
        //获取城市信息，优先本地SharePerfaction,再接口
        cityEntities = new Gson().fromJson(SharedPreferencesHelper.getString
                        (getActivity(), "cityies"),
                new TypeToken<List<CityEntity>>() {}.getType());
        // A null result from Gson, such as when nothing is cached, sends the fragment to the
        // network; otherwise the cached tree is shown and no request is made.
        if (cityEntities == null) {
            initData();
        } else {
            // Level 1 takes every top entry, while levels 2 and 3 take the children of the first
            // entry and of its first child; this expects those first entries and their sub lists
            // to exist.
            cityEntities1.addAll(cityEntities);
            cityEntities2.addAll(cityEntities.get(0).sub);
            cityEntities3.addAll(cityEntities.get(0).sub.get(0).sub);

            // Marks the default path selected on the same objects the backing lists hold, before
            // the adapters are told to redraw.
            cityEntities.get(0).isSelect=true;
            cityEntities.get(0).sub.get(0).isSelect = true;
            cityEntities.get(0).sub.get(0).sub.get(0).isSelect = true;
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();
            // The fragment may already be detached, in which case only the animation is skipped.
            if (getActivity()!=null){
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.unfold_anim);
                linRoot.startAnimation(animation);
            }

            // These defaults are what confirm reports if the user taps OK without clicking any
            // row.
            curCity1=cityEntities1.get(0);
            curCity2=cityEntities2.get(0);
            curCity3=cityEntities3.get(0);
        }

        return view;
    }

    /**
     * Requests the tree with an empty argument, caches the JSON under the key onCreateView reads,
     * then seeds the lists and defaults the same way the cached path does. The failure and
     * token-expiry callbacks do nothing, so the lists stay empty in those cases.
     */
    private void initData() {
        RetrofitHelper.getInstance().getService(RequestService.class).getCity("")
                .enqueue(new BaseCallBack<BaseCallModel<List<CityEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<CityEntity>>> response) {
                // A response without a data set leaves the lists empty and the cache unchanged.
                if (response.body().dataSet==null){
                    return;
                }
                // Written to the cache before display, so a later opening reads it and skips the
                // request.
                String strData = new Gson().toJson(response.body().dataSet);
                SharedPreferencesHelper.putString(getActivity(),"cityies",strData);
                cityEntities=response.body().dataSet;
                cityEntities1.addAll(cityEntities);
                cityEntities2.addAll(cityEntities.get(0).sub);
                cityEntities3.addAll(cityEntities.get(0).sub.get(0).sub);

                cityEntities.get(0).isSelect = true;
                cityEntities.get(0).sub.get(0).isSelect = true;
                cityEntities.get(0).sub.get(0).sub.get(0).isSelect = true;
                adapter1.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();
                adapter3.notifyDataSetChanged();
                if (getActivity()!=null){
                    Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.unfold_anim);
                    linRoot.startAnimation(animation);
                }

                curCity1=cityEntities1.get(0);
                curCity2=cityEntities2.get(0);
                curCity3=cityEntities3.get(0);

                Log.e("GG","cityEntities1.size = "+cityEntities1.size());
                Log.e("GG","cityEntities2.size = "+cityEntities2.size());
                Log.e("GG","cityEntities3.size = "+cityEntities3.size());

            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onTokenOverdue() {

            }
        });
    }

    /**
     * Creates the three empty backing lists and binds each to its list view through its own
     * adapter; filling the lists later only needs a notify call, not a new adapter.
     */
    private void initAdapter() {
        cityEntities1 = new ArrayList<>();
        cityEntities2 = new ArrayList<>();
        cityEntities3 = new ArrayList<>();
        adapter1 = new CityLinkageAdapter<>(getActivity(), cityEntities1);
        adapter2 = new CityLinkageAdapter<>(getActivity(), cityEntities2);
        adapter3 = new CityLinkageAdapter<>(getActivity(), cityEntities3);
        ls1.setAdapter(adapter1);
        ls2.setAdapter(adapter2);
        ls3.setAdapter(adapter3);
        ls1.setOnItemClickListener(this);
        ls2.setOnItemClickListener(this);
        ls3.setOnItemClickListener(this);
    }

    private void initView() {
        ls1 = (ListView) view.findViewById(R.id.listview_1);
        ls2 = (ListView) view.findViewById(R.id.listview_2);
        ls3 = (ListView) view.findViewById(R.id.listview_3);
        linRoot= (LinearLayout) view.findViewById(R.id.lin_root);
        btOk = (Button) view.findViewById(R.id.bt_ok);
        btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btOk.setOnClickListener(this);
        btCancel.setOnClickListener(this);
    }

    /**
     * Closes exactly as a cancel tap would, so the listener receives three nulls.
     */
    public void close(){
        btCancel.performClick();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel) {
            closedFragment(null,null,null);
        } else if (v.getId() == R.id.bt_ok) {
            closedFragment(curCity1,curCity2,curCity3);
        }
    }

    /**
     * A top-level click picks new defaults below it and refills levels 2 and 3. A second-level
     * click refills level 3 only. A third-level click, or a second-level click on an entry without
     * children, also closes the fragment with the current choice.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        int parentId = parent.getId();
        if (parentId == R.id.listview_1) {
            // Clears every top-level flag so only the clicked entry stays marked.
            for (CityEntity entity : cityEntities1) {
                entity.isSelect=false;
            }
            curCity1=cityEntities1.get(position);
            curCity1.isSelect = true;
            // Clears flags on all descendants of the new entry, since they may still be set from
            // an earlier visit to it.
            if (curCity1.sub!=null){
                for (CityEntity.CityLeve1 cityLeve1 : curCity1.sub) {
                    cityLeve1.isSelect = false;
                    if (cityLeve1.sub!=null){
                        for (CityEntity.CityLeve1.CityLeve2 cityLeve2 : cityLeve1.sub) {
                            cityLeve2.isSelect = false;
                        }
                    }
                }
            }
            // The first entries of the second and third levels become the default selection; a
            // level without children leaves the ones below it empty.
            curCity2 = null;
            curCity3 = null;
            cityEntities2.clear();
            cityEntities3.clear();
            if (curCity1.sub != null) {
                curCity2 = curCity1.sub.get(0);
                curCity2.isSelect = true;
                cityEntities2.addAll(curCity1.sub);
                if (curCity2.sub != null) {
                    curCity3 = curCity2.sub.get(0);
                    curCity3.isSelect = true;
                    cityEntities3.addAll(curCity2.sub);
                }
            }

            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetInvalidated();
            adapter3.notifyDataSetInvalidated();

        } else if (parentId == R.id.listview_2) {
            // Level 2 rows exist only after curCity1.sub has been loaded into it, so curCity1 and
            // its sub list are set whenever this branch runs.
            for (CityEntity.CityLeve1 level1 : curCity1.sub) {
                level1.isSelect=false;
                if (level1.sub!=null){
                    for (CityEntity.CityLeve1.CityLeve2 level2 : level1.sub) {
                        level2.isSelect = false;
                    }
                }
            }
            // position indexes curCity1.sub directly, which works because level 2 shows exactly
            // that list in the same order.
            curCity2 = curCity1.sub.get(position);
            curCity2.isSelect = true;
            // curCity3 is the chosen entry's first child, or null when it has none.
            curCity3 = null;
            if (curCity1.sub.get(position).sub!=null){
                curCity3=curCity1.sub.get(position).sub.get(0);
                curCity3.isSelect = true;
            }
            cityEntities3.clear();
            // An entry without children leaves level 3 empty.
            List<CityEntity.CityLeve1.CityLeve2> subData = curCity2.sub;
            cityEntities3.addAll(subData == null ? new ArrayList<CityEntity.CityLeve1.CityLeve2>() : subData);
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetInvalidated();
            // a second level without children ends the selection
            if (curCity2.sub==null){
                closedFragment(curCity1,curCity2,curCity3);
            }

        } else if (parentId == R.id.listview_3) {
            // Level 3 only ever holds curCity2's children, so curCity2.sub is non-null whenever a
            // row here can be clicked.
            for (CityEntity.CityLeve1.CityLeve2 level2 : curCity2.sub) {
                level2.isSelect = false;
            }
            curCity3 = curCity2.sub.get(position);
            curCity3.isSelect = true;
            // Refilling with the same list keeps the rows, and the notify call redraws them with
            // the new flag.
            cityEntities3.clear();
            cityEntities3.addAll(curCity2.sub);
            adapter3.notifyDataSetChanged();
            closedFragment(curCity1,curCity2,curCity3);
        }
    }

    /**
     * Starts the shrink animation, then a background thread waits 300 ms and posts the removal and
     * the callback to the UI thread. Every call starts its own thread.
     */
    private void closedFragment(final CityEntity city1, final CityEntity.CityLeve1 city2, final CityEntity.CityLeve1.CityLeve2 city3) {


        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shrink_anim);
        linRoot.startAnimation(animation);

        // remove the fragment once the shrink animation has played
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Sleeping off the UI thread lets the animation keep running during the wait.
                    Thread.sleep(300);
                }catch (Exception e){
                    e.printStackTrace();
                }

                // getActivity returns null if the fragment was detached during the wait, and then
                // nothing is removed or reported.
                final Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The removal and the listener check both run on the UI thread, in that order.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A fragment that is no longer added is neither removed again nor
                        // reported.
                        if (!isAdded()) {
                            return;
                        }
                        // commitAllowingStateLoss lets the removal go through even after the
                        // activity has saved its state, though the change may then be lost on
                        // restore.
                        getFragmentManager().beginTransaction().remove(CityLinkageFragment.this).commitAllowingStateLoss();
                        // The callback runs only when a listener is set.
                        if (infRemoveFragmentListenr!=null){
                            infRemoveFragmentListenr.removeFragmentCallBack(city1,city2,city3);
                        }
                    }
                });
            }
        }).start();
    }
}
