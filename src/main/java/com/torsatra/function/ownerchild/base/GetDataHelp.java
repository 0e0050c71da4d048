/*
 * Fetches paged lists for the owner and member screens from a Retrofit service and passes each
 * result to hooks that a subclass implements. Every public fetch method builds a call from its
 * arguments and enqueues it. On success it first drops the result if the fragment is no longer
 * added. It then hands the list, the requested page index and a next-page flag to getDataSuccess,
 * except getLoveListData3, which uses getLoveSuccess. Every failure goes to getDataFailed, and an
 * expired token finishes the hosting activity. The only state shared across calls is the fragment
 * given to the constructor.
 */
package com.torsatra.function.ownerchild.base;

import com.google.gson.Gson;
import com.torsatra.R;
import com.torsatra.base.WmApplication;
import com.torsatra.base.net.RetrofitHelper;
import com.torsatra.base.net.manager.MySelfInfo;
import com.torsatra.function.ownerchild.entity.AppointmentScheduleEntity;
import com.torsatra.function.ownerchild.entity.BargainingListEntity;
import com.torsatra.function.ownerchild.entity.BaseEntity3;
import com.torsatra.function.ownerchild.entity.DealsDoneListEntity;
import com.torsatra.function.ownerchild.entity.HousingContrastEntity;
import com.torsatra.function.ownerchild.entity.MyHouseProgressEntity;
import com.torsatra.function.ownerchild.entity.OrderEntity;
import com.torsatra.function.ownerchild.entity.PriceRemindListEntity;
import com.torsatra.function.ownerchild.entity.SubscriberEntity;
import com.welvono.http.BaseCallBack;
import com.welvono.http.BaseCallModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T is the element type the subclass expects in getDataSuccess, but each fetch method casts its
 * own entity list to a raw List before passing it. A subclass should therefore only call the fetch
 * methods whose entity type matches its T, or reading the elements will fail with a
 * ClassCastException.
 */
public abstract class GetDataHelp<T> {
    /**
     * 租房
     */
    public static final int RENT = 0;
    /**
     * 买房
     */
    public static final int BUY = 1;
    /**
     * 户主
     */
    public static final int OWNER = 2;

    /**
     * Each callback reads this fragment to check isAdded, to look up the no_data string and to
     * finish its activity when the token expires. It is public and not final, so reassigning it
     * changes which fragment later responses are checked against.
     */
    public BaseOwnerFragment fragment;

    public GetDataHelp(BaseOwnerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Treats a missing body or a missing pageInfo block as the last page. A response with no
     * paging data therefore returns false, and the list stops asking for more.
     */
    private boolean isHasNextPage(BaseCallModel responseBody) {
        if (responseBody != null && responseBody.pageInfo != null) {
            return responseBody.pageInfo.hasNextPage;
        }
        return false;
    }


    /**
     * 获取约定时间表的数据
     *
     * @param memberId
     * @param pageIndex
     * @param pageSize
     */
    public void getAppointmentScheduleData(String memberId, String scheduleType, String date, final int pageIndex, int pageSize) {
        // Page index and size are sent as strings built by concatenation; for example pageIndex 2
        // and pageSize 10 become "2" and "10". The service call is given memberId, scheduleType,
        // the page index and the page size.
        Call<BaseCallModel<List<AppointmentScheduleEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getAppointmentScheduleData(memberId, scheduleType, pageIndex + "", pageSize + "");
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<AppointmentScheduleEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<AppointmentScheduleEntity>>> response) {
                // Responses arrive after the request is enqueued. If the fragment has been
                // detached by then, the result is ignored so that nothing touches a fragment
                // without a context.
                if (!fragment.isAdded()) return;

                // Unlike most of the other methods, a null dataSet here is replaced with an empty
                // list. The subclass gets an empty successful page instead of a no_data failure.
                if (response.body().dataSet == null) {
                    response.body().dataSet = new ArrayList<>();
                }
                getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                // getActivity() is null once the fragment is detached, so the activity is finished
                // only while one is still attached.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取意向的房源的数据
     *
     * @param memberId
     * @param pageIndex
     * @param pageSize
     */
    public void getSubscriberData(String memberId, String scheduleType, final int pageIndex, int pageSize, String date) {
        // Here date is passed to the service as the last argument, after the page index and the
        // page size.
        Call<BaseCallModel<List<SubscriberEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getSubscriberData(memberId, scheduleType, pageIndex + "", pageSize + "", date);
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<SubscriberEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<SubscriberEntity>>> response) {
                if (!fragment.isAdded()) return;

                // A null dataSet is reported through getDataFailed with the localized no_data
                // text, not as an empty page.
                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataFailed(fragment.getString(R.string.no_data));
                }

            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }

        });
    }

    /**
     * 获取浏览过的房源的数据
     *
     * @param houseType   房源类型
     * @param houseNumber
     * @param pageIndex
     * @param pageSize
     */
    public void getBrowsingHistoryData(int houseType, String houseNumber, final int pageIndex, int pageSize) {
        // The integer houseType is converted to a string for the request, as are the page index
        // and the page size.
        Call<BaseCallModel<List<HousingContrastEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getBrowsingHistoryData(houseType + "", houseNumber, pageIndex + "", pageSize + "");
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<HousingContrastEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HousingContrastEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    List<HousingContrastEntity> dataSet = response.body().dataSet;
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataFailed(fragment.getString(R.string.no_data));
                }

            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }


    /**
     * 获取个人喜好的数据
     *
     * @param houseType 房源类型
     * @param pageIndex
     * @param pageSize
     */
    public void getLoveListData3(String houseType, final int pageIndex, int pageSize) {
        // Builds a JSON request body instead of plain parameters. All three values are put into
        // the map as strings, so houseType "1", page 2 and size 10 serialize as
        // {"houseType":"1","pageIndex":"2","pageSize":"10"}, with the numbers quoted.
        Gson gson = new Gson();
        //创建map
        HashMap<String, String> map = new HashMap<>();
        map.put("houseType", houseType);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        //json字符串
        String jsonStr = gson.toJson(map);
        //将网络请求参数转换成请求体
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        Call<BaseCallModel<BaseEntity3>> loveListData = RetrofitHelper.getInstance().getService(Service.class).getFavoriteList(body);
        loveListData.enqueue(new BaseCallBack<BaseCallModel<BaseEntity3>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<BaseEntity3>> response) {
                if (!fragment.isAdded()) return;
                // This endpoint wraps its list inside BaseEntity3. The next-page flag is read from
                // that wrapper's own hasNextPage, not from pageInfo, and the result goes to
                // getLoveSuccess instead of getDataSuccess.
                getLoveSuccess(response.body().dataSet.list, pageIndex, response.body().dataSet.hasNextPage);
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }


    /**
     * 获取个人喜好的数据
     *
     * @param houseType 房源类型
     * @param pageIndex
     * @param pageSize
     */
    public void getLoveListData(String houseType, String loveType, final int pageIndex, int pageSize) {
        // Sends houseType and loveType as given, with the page index and the page size turned into
        // strings.
        Call<BaseCallModel<List<HousingContrastEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getLoveListData(houseType, loveType, pageIndex + "", pageSize + "");
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<HousingContrastEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HousingContrastEntity>>> response) {
                if (!fragment.isAdded()) return;
                // The dataSet is forwarded exactly as the body holds it, with no null branch, so
                // getDataSuccess can receive null here.
                getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * @param houseType  房源类型
     * @param visitState 带看类型
     * @param memberId   用户id
     * @param pageIndex
     * @param pageSize
     */
    public void getVisitedListData(String houseType, String visitState, String memberId, final int pageIndex, int pageSize) {
        // The visit-state filter and the member id are sent alongside houseType to select which
        // visited listings come back.
        Call<BaseCallModel<List<HousingContrastEntity>>> visitedListData = RetrofitHelper.getInstance().getService(Service.class).getVisitedListData(houseType, visitState, memberId, pageIndex + "", pageSize + "");
        visitedListData.enqueue(new BaseCallBack<BaseCallModel<List<HousingContrastEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HousingContrastEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    // The no_data text comes from the application instance rather than the
                    // fragment. That lookup does not depend on the fragment, although the isAdded
                    // check above has already ruled out a detached one.
                    getDataFailed(WmApplication.getInstance().getString(R.string.no_data));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }


    /**
     * 获取还价列表的数据
     *
     * @param memberId
     * @param houseType
     * @param pageIndex
     */
    public void getBargainingListData(String memberId, String houseType, int pageIndex) {
        // Only memberId, houseType and the page index are sent; no page size is passed by this
        // method.
        Call<BaseCallModel<List<BargainingListEntity>>> listData = RetrofitHelper.getInstance().getService(Service.class).getBargainingListData(memberId, houseType, pageIndex + "");
        listData.enqueue(new BaseCallBack<BaseCallModel<List<BargainingListEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<BargainingListEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    // As with most list endpoints, an absent dataSet is turned into a failure
                    // showing the no_data text.
                    getDataFailed(fragment.getString(R.string.no_data));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取已成交列表数据
     *
     * @param pageIndex
     * @param memberId
     * @param houseType 房源类型
     */
    public void getDealsDoneListData(int pageIndex, String memberId, String houseType) {
        // The page index comes first in both this method's parameters and the service call, unlike
        // the other fetch methods.
        Call<BaseCallModel<List<DealsDoneListEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getDealsDoneListData(pageIndex + "", memberId, houseType);
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<DealsDoneListEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<DealsDoneListEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataFailed(fragment.getString(R.string.no_data));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * 获取房源降价列表数据
     *
     * @param memberId
     * @param houseType
     * @param pageIndex
     * @param pageSize
     */
    public void getPriceRemindListData(String memberId, final String houseType, int pageIndex, int pageSize) {
        // houseType is final because the anonymous callback below reads it after this method has
        // returned.
        Call<BaseCallModel<List<PriceRemindListEntity>>> dealsDoneListData = RetrofitHelper.getInstance().getService(Service.class).getPriceRemindListData(memberId, houseType, pageIndex + "", pageSize + "");
        dealsDoneListData.enqueue(new BaseCallBack<BaseCallModel<List<PriceRemindListEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<PriceRemindListEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    // Each returned entity is stamped with the requested house type, parsed from
                    // the string argument; for example "1" sets houseType to 1 on every item. A
                    // non-numeric houseType makes Integer.parseInt throw a NumberFormatException
                    // inside the callback, before getDataSuccess is reached.
                    for (PriceRemindListEntity data : response.body().dataSet) {
                        data.houseType = Integer.parseInt(houseType);
                    }

                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataFailed(fragment.getString(R.string.no_data));
                }

            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });
    }

    /**
     * @param memberId
     * @param housingType 房源类型
     * @param pageIndex
     * @param pageSize
     */
    public void getMyHouse(String memberId, final String housingType, final int pageIndex, int pageSize) {
        // This endpoint takes the page index and the page size as ints, not strings. pageIndex and
        // housingType are final so the callback can capture them.
        Call<BaseCallModel<List<MyHouseProgressEntity>>> call = RetrofitHelper.getInstance().getService(Service.class).getMemberHousingProgress(memberId, housingType, pageIndex, pageSize);
        call.enqueue(new BaseCallBack<BaseCallModel<List<MyHouseProgressEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<MyHouseProgressEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    // A null dataSet counts as an empty successful page, not a failure. The
                    // subclass can then show an empty state, and the next-page flag is still read
                    // from pageInfo.
                    getDataSuccess(new ArrayList<>(), pageIndex, isHasNextPage(response.body()));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });

    }


    /**
     * 今日看房列表
     */
    public void getTodayLookHouseList(String memberId, String roomType, int pageIndex) {
        // The current city is read from MySelfInfo when the request is built. A city change after
        // this point does not affect a request already in flight.
        Call<BaseCallModel<List<HousingContrastEntity>>> call = RetrofitHelper.getInstance().getService(Service.class).getTodayLookHouseList(memberId, MySelfInfo.get().getCurCity(), roomType, pageIndex + "");
        call.enqueue(new BaseCallBack<BaseCallModel<List<HousingContrastEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<HousingContrastEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    // pageIndex is echoed back unchanged, so the subclass can match the result to
                    // the page it asked for.
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataFailed(fragment.getString(R.string.no_data));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });

    }


    /**
     * 获取订单列表
     * 进行中的订单
     *
     * @param pageIndex
     */
    public void getUnderProcess(String memberId, String saleType, int pageIndex) {
        // Ongoing orders are fetched through getOrderList, filtered by memberId and saleType. As
        // in getMyHouse, a missing dataSet becomes an empty success.
        Call<BaseCallModel<List<OrderEntity>>> call = RetrofitHelper.getInstance().getService(Service.class).getOrderList(memberId, saleType, pageIndex + "");
        call.enqueue(new BaseCallBack<BaseCallModel<List<OrderEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<OrderEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    // Reporting an empty list as success keeps an order tab with no entries from
                    // being shown as an error.
                    getDataSuccess(new ArrayList<>(), pageIndex, isHasNextPage(response.body()));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });

    }

    /**
     * 获取订单列表
     * 房东订单列表
     *
     * @param memberId
     * @param saleType
     * @param pageIndex
     */
    public void getOwnerOrderList(String memberId, String saleType, int pageIndex) {
        // Landlord orders use getOwnerOrderList with the same arguments and the same handling of a
        // missing dataSet as getUnderProcess.
        Call<BaseCallModel<List<OrderEntity>>> call = RetrofitHelper.getInstance().getService(Service.class).getOwnerOrderList(memberId, saleType, pageIndex + "");
        call.enqueue(new BaseCallBack<BaseCallModel<List<OrderEntity>>>() {
            @Override
            public void onSuccess(Response<BaseCallModel<List<OrderEntity>>> response) {
                if (!fragment.isAdded()) return;

                if (response.body().dataSet != null) {
                    getDataSuccess((List) response.body().dataSet, pageIndex, isHasNextPage(response.body()));
                } else {
                    getDataSuccess(new ArrayList<>(), pageIndex, isHasNextPage(response.body()));
                }
            }

            @Override
            public void onFailure(String message) {
                getDataFailed(message);
            }

            @Override
            public void onTokenOverdue() {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().finish();
                }
            }
        });

    }

    /**
     * Called only after the fragment passed the isAdded check. pageIndex is the value the caller
     * requested, which lets the subclass tell a first page from a later one and decide whether to
     * replace or append. isHasNextPage is false whenever the response carried no paging info.
     */
    public abstract void getDataSuccess(List<T> list, int pageIndex, boolean isHasNextPage);

    /**
     * Receives either the message from BaseCallBack's failure path or the localized no_data text
     * when an endpoint returned no dataSet.
     */
    public abstract void getDataFailed(String msg);

    /**
     * Only getLoveListData3 calls this hook. Its next-page flag comes from BaseEntity3 rather than
     * pageInfo.
     */
    public abstract void getLoveSuccess(List<HousingContrastEntity> list, int pageIndex, boolean isHasNextPage);
}
