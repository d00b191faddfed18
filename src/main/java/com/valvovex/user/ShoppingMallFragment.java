/*
 * Shows three fixed purchasable features in a list and keeps their state current from three
 * sources. loadFeatures builds the items and then fills them from the local unlock registry
 * (AdvancedFeatures, read again on each bus event) and from a server call that supplies scores and
 * descriptions. The billing inventory fills them again once billing reports ready. featureMap and
 * features hold the same MallItem objects, so an update made through the map is what the adapter
 * shows after a notify. initViews must build the items before the adapter exists, and onDestroy
 * releases the bus and API subscriptions.
 */
package com.valvovex.user;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.valvovex.R;
import com.valvovex.base.BasePayFragment;
import com.valvovex.common.log.Logger;
import com.valvovex.event.FeatureHolder;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.pay.BillingCallbacks;
import com.valvovex.pay.FeatureStatus;
import com.valvovex.pay.IabResult;
import com.valvovex.pay.Inventory;
import com.valvovex.server.InAppProductApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ProductScore;
import com.valvovex.server.entity.ProductScoreList;
import com.valvovex.view.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShoppingMallFragment extends BasePayFragment  implements BillingCallbacks {

    @Bind(R.id.list)
    RecyclerView mListView;

    /**
     * Maps each item's title to its MallItem. These keys are the SKUs sent to the billing query
     * and matched against server products.
     */
    private HashMap<String,MallItem> featureMap;
    /**
     * Display order read by the adapter; it holds the same objects as featureMap's values.
     */
    List<MallItem> features;

    private ShoppingMallFragment$MyAdapter adapter;

    /**
     * Both subscriptions are created in loadFeatures and released in onDestroy(), so initViews must run
     * before onDestroy().
     */
    private Subscription rxBusSubscription;
    private Subscription apiSubscription;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_mall;
    }

    @Override
    protected void initViews() {
        // Must run before setupRecyclerView. The bus callback posts adapter::notifyDataSetChanged only when notify is
        // true, and loadFeatures passes false, so a null adapter is never touched here.
        loadFeatures();
        setupRecyclerView();
    }

    private void loadFeatures(){
        featureMap=new HashMap<>();
        features=new ArrayList<>();
        // Only this item sets bannerRes, so the adapter shows a banner for it; the other two leave
        // bannerRes at 0 and get a preview and description instead.
        MallItem removeAdItem = new MallItem();
        removeAdItem.title ="ad_free";
        removeAdItem.titleRes = R.string.ad_free_title;
        removeAdItem.bannerRes=R.drawable.mall_ad_free_banner;
        removeAdItem.selected=false;
        featureMap.put(removeAdItem.title,removeAdItem);
        features.add(removeAdItem);

        MallItem enableTTSItem = new MallItem();
        enableTTSItem.title ="enable_tts";
        enableTTSItem.titleRes=R.string.settings_speak_text;
        enableTTSItem.previewRes=R.drawable.mall_tts_preview;
        enableTTSItem.selected=false;
        featureMap.put(enableTTSItem.title,enableTTSItem);
        features.add(enableTTSItem);

        MallItem launcherLockItem = new MallItem();
        launcherLockItem.title ="launcher_lock";
        launcherLockItem.titleRes=R.string.launcher_lock;
        launcherLockItem.previewRes=R.drawable.mall_launcher_lock_preview;
        launcherLockItem.selected=false;
        featureMap.put(launcherLockItem.title,launcherLockItem);
        features.add(launcherLockItem);

        // Reads the current unlock state once with notify false, because the adapter does not
        // exist yet. Later changes arrive through onEvent, which passes true.
        AdvancedFeatures advFeatures = AdvancedFeatures.getInstance();
        rxBusSubscription=advFeatures.getRxBus().observeWith(this::onEvent);
        updateFeatureStates(advFeatures,false);

        //从服务器获取商品积分和描述
        apiSubscription = InAppProductApi.fetchInAppProducts()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(ShoppingMallFragment::mapError)
                .map(this::applyProducts)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshAdapter, ShoppingMallFragment::handleError);
    }

    /**
     * Returning null instead of rethrowing keeps a failed fetch away from handleError;
     * applyProducts reads the null as having no products.
     */
    static ApiResult<ProductScoreList> mapError(Throwable throwable) {
        return null;
    }

    static void handleError(Throwable throwable) {
        Logger.error("ShoppingMallFragment", throwable);
    }

    /**
     * Only FeatureHolder payloads are acted on; any other bus event is ignored.
     */
    void onEvent(Object data){
        if (data instanceof FeatureHolder) {
            FeatureHolder holder = (FeatureHolder)data;
            updateFeatureStates(holder.features,true);
        }
    }

    /**
     * Copies the score, id and description onto each MallItem whose title equals a product's gSKU,
     * and skips unknown SKUs. It returns true if at least one item matched, so an empty or failed
     * result skips the redraw. Example: one product with gSKU ad_free and score 50 sets that
     * item's state to 50, and the adapter then shows the score and enables exchange.
     */
    Boolean applyProducts(final ApiResult<ProductScoreList> result) {
        boolean featureStateDirty=false;
        if (result != null && result.isSuccess) {
            int size = result.data.inAppProducts.size();
            for (int i = 0; i < size; i++) {
                ProductScore product=result.data.inAppProducts.get(i);
                if(featureMap.containsKey(product.gSKU)){
                    MallItem features=featureMap.get(product.gSKU);
                    features.state=product.score;
                    features.productId=product.id;
                    features.description=product.desc;
                    featureStateDirty =true;
                }
            }
        }

        return featureStateDirty;
    }

    /**
     * observeOn delivers this on the main thread, where touching the adapter is allowed.
     */
    void refreshAdapter(Boolean featureStateDirty){
        if(featureStateDirty) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Overwrites selected for every key with the registry's answer, so a feature unlocked
     * elsewhere shows as owned. With notify true, the redraw is posted to the list view's queue,
     * so it runs on the main thread whichever thread delivered the event.
     */
    private void updateFeatureStates(AdvancedFeatures advFeatures,boolean notify){
        Iterator iter = featureMap.keySet().iterator();
        while (iter.hasNext()) {
            String key =(String) iter.next();
            MallItem item= featureMap.get(key);
            item.selected=advFeatures.isFeatureUnlocked(key);
        }
        if(notify){
            mListView.post(adapter::notifyDataSetChanged);
        }
    }

    private void setupRecyclerView(){
        mListView.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
                // The position comes from the adapter and is compared against the adapter count,
                // not the visible children. With three items, only position 2 gets no bottom
                // offset.
                int position=parent.getChildAdapterPosition(view);
                int count=parent.getAdapter().getItemCount();
                //最后一项下方不留间距
                if(position!=count-1){
                    rect.bottom=getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        mListView.setHasFixedSize(true);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created after loadFeatures has filled features, so its first getItemCount
        // already sees all three items.
        adapter = new ShoppingMallFragment$MyAdapter(this);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void setBillingReady(boolean isAvailable) {
        super.setBillingReady(isAvailable);
        // Queries the billing inventory for every feature key once billing is available; the
        // answer arrives in applyPurchaseState.
        if(isAvailable) {
            List<String> filteredSkuList=new ArrayList<>();
            filteredSkuList.addAll(featureMap.keySet());
            billingHelper.queryInventory(true,filteredSkuList,this::applyPurchaseState);
        }
    }

    /**
     * On a successful query, each key with a purchase gets its price text copied into tag. If SKU
     * details are also present, the item is marked selected and unlocked in the shared registry.
     * The list is redrawn after any successful query, even when nothing changed, and a failed
     * query leaves every item as it was.
     */
    void applyPurchaseState(IabResult result,Inventory inventory){
        if (!result.isFailure()) {
            Iterator iter = featureMap.keySet().iterator();
            while (iter.hasNext()) {
                String key =(String) iter.next();
                if(inventory.hasPurchase(key)) {
                    FeatureStatus advFeatureState = inventory.getPurchase(key);
                    MallItem featureItem=featureMap.get(key);
                    featureItem.tag=advFeatureState.getPrice();
                    if(inventory.getSkuDetails(key)!=null){
                        featureItem.selected=true;
                        AdvancedFeatures.getInstance().unlockFeature(key);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFeatureUnlocked(String featureKey) {
        featureMap.get(featureKey).selected=true;
        adapter.notifyDataSetChanged();
        DialogHelper.showMessage(getActivity(), R.string.order_completed);
    }

    @Override
    public void onDestroy() {
        // Cancels both streams so neither the bus callback nor a late API response runs after the
        // fragment is gone.
        super.onDestroy();
        rxBusSubscription.unsubscribe();
        apiSubscription.unsubscribe();
    }
}
