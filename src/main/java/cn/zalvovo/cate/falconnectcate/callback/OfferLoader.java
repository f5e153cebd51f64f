/*
 * Fetches ad items from the ad SDK and turns them into instances of a detail type chosen by the
 * subclass, then inserts them into a caller's list at positions read from a JSON config string.
 * The constructor resolves the detail class once. loadDetails parses the config and requests as
 * many items as there are positions. On success it copies each item through copyDetail and hands
 * the list to a DetailListener. showBanner reads the same kind of config to decide whether to show
 * a banner, and initOfferWall opens the offer wall with OfferWallCallback as listener.
 */
package cn.zalvovo.cate.falconnectcate.callback;

import android.app.Activity;
import android.content.Context;

import cn.zalvovo.cate.falconnectcate.common.config.BannerFeeds;

import com.selmetia.sdk.custom.CustomAd;
import com.selmetia.sdk.custom.CustomAdListener;
import com.selmetia.sdk.custom.SelmetiaCustomDetail;
import com.selmetia.sdk.offerwall.OfferWall;
import com.selmetia.sdk.smartbanner.SmartBanner;

import java.util.ArrayList;
import java.util.List;

import org.aurora.library.util.GenericUtil;
import org.aurora.library.util.JsonParser;

public abstract class OfferLoader<T extends SelmetiaCustomDetail> {

    public Class<T> detailClass;

    public OfferLoader() {
        // Resolves T from the generic superclass of the concrete subclass
        detailClass = (Class<T>) GenericUtil.getTypeArgument(GenericUtil.getGenericSuperclass(getClass()));
    }

    /**
     * Builds a fresh T by reflection, so T needs an accessible no-argument constructor. The listed
     * fields are then copied one by one; object-typed fields such as the bitmaps end up shared by
     * reference with the source item, not duplicated.
     */
    private T copyDetail(SelmetiaCustomDetail data) {
        T detail = null;
        try {
            detail = detailClass.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        detail.taskId = data.taskId;
        detail.adToken = data.adToken;
        detail.effectiveAdDuration = data.effectiveAdDuration;
        detail.adType = data.adType;
        detail.adBillingMode = data.adBillingMode;
        detail.actionType = data.actionType;
        detail.adTitle = data.adTitle;
        detail.adWords = data.adWords;
        detail.targetUrl = data.targetUrl;
        detail.pictureUrl = data.pictureUrl;
        detail.pictureUrlSquare = data.pictureUrlSquare;
        detail.appId = data.appId;
        detail.appName = data.appName;
        detail.appPackageName = data.appPackageName;
        detail.appDescription = data.appDescription;
        detail.appSize = data.appSize;
        detail.appVersion = data.appVersion;
        detail.appDownloadUrl = data.appDownloadUrl;
        detail.appIconUrl = data.appIconUrl;
        detail.appDeveloper = data.appDeveloper;
        detail.proportion = data.proportion;
        detail.pointName = data.pointName;
        detail.autoInstall = data.autoInstall;
        detail.adBitmap = data.adBitmap;
        detail.iconBitmap = data.iconBitmap;
        detail.displayDuration = data.displayDuration;
        detail.percentage = data.percentage;
        detail.completedCount = data.completedCount;
        detail.totalSize = data.totalSize;
        detail.speed = data.speed;
        detail.remainTime = data.remainTime;
        detail.filePath = data.filePath;
        detail.errorMessage = data.errorMessage;
        detail.isEditing = data.isEditing;
        detail.state = data.state;
        return detail;
    }

    /**
     * The context is cast to Activity, so passing any other kind of context throws
     * ClassCastException.
     */
    public static void initOfferWall(Context context) {
        OfferWall.show((Activity) context, new OfferWallCallback());
    }

    public void showBanner(Activity activity, String extra) {
        // extra is the JSON config, and the banner is set up and shown only when its banner field
        // equals 1 and an activity is given.
        BannerFeeds bannerFeeds = new JsonParser().parse(extra, BannerFeeds.class);

        if (bannerFeeds.banner == 1 && activity != null) {
            SmartBanner.init(activity);
            SmartBanner.show(activity, 2);
        }
    }

    public void loadDetails(final Context context, String extra, final List<T> selmetiaDetails,
                            final DetailListener<List<T>> detailListener) {

        BannerFeeds bannerFeeds = new JsonParser().parse(extra, BannerFeeds.class);
        // feeds holds comma-separated integers such as "0,3", and each one becomes an insertion
        // index. A non-numeric entry makes Integer.valueOf throw NumberFormatException before
        // anything is requested.
        String[] strs = bannerFeeds.feeds.split(",");
        final List<Integer> feeds = new ArrayList<Integer>();
        for (String str : strs) {
            feeds.add(Integer.valueOf(str));
        }

        final int size = feeds.size();
        if (size > 0) {
            // The number of positions is passed as the item count. Results arrive later on this
            // listener, and the same selmetiaDetails list is handed back in every outcome.
            CustomAd.load(context, 0, size, new CustomAdListener<List<SelmetiaCustomDetail>>() {
                @Override
                public void onEmpty() {
                    detailListener.onEmpty(context, selmetiaDetails);
                }

                @Override
                public void onFailed(int code, String msg) {
                    detailListener.onFailed(context, msg, selmetiaDetails);
                }

                @Override
                public void onLoaded(List<SelmetiaCustomDetail> selmetiaCustomDetails) {
                    // A null or empty result calls no DetailListener method.
                    if (selmetiaCustomDetails != null && selmetiaCustomDetails.size() > 0) {
                        int realSize;
                        // Only min(positions, items) entries are placed; with positions "0,3" and
                        // one returned item, just index 0 is filled.
                        if (feeds.size() > selmetiaCustomDetails.size()) {
                            realSize = selmetiaCustomDetails.size();
                        } else {
                            realSize = feeds.size();
                        }

                        for (int i = 0; i < realSize; i++) {
                            SelmetiaCustomDetail old = selmetiaCustomDetails.get(i);
                            T copy = copyDetail(old);
                            // This inserts rather than replaces, so each insert shifts later
                            // entries. With positions 0 and 3 on a five-item list, the first ad
                            // becomes index 0 and the old items move up before the second ad lands
                            // at index 3. An index above the current list size makes List.add
                            // throw IndexOutOfBoundsException.
                            selmetiaDetails.add(feeds.get(i), copy);
                        }
                        detailListener.onLoaded(context, selmetiaDetails);
                    }
                }
            });
        }
    }
}
