package com.mivafen.jiazheng.toolUtils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.bean.ShareEntity;
import com.mivafen.jiazheng.bean.WXPayEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat share, pay and mini program launch (app id Constants.WeChat). Shares and orders are first
 * fetched from the server; with no WeChat installed a toast says so and nothing is sent.
 */
public class WxUtilsShare {

    /** Width of the thumbnail sent with a shared link. */
    private static final int THUMB_WIDTH = 120;

    /** A screenshot of the activity's window without the status bar, or null before layout. */
    public static Bitmap shotActivityNoBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        int top = Math.max(0, frame.top);
        int width = view.getWidth();
        int height = view.getHeight() - top;
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(width, view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(full));
        return Bitmap.createBitmap(full, 0, top, width, height);
    }

    /**
     * Shares to a WeChat chat. The server's share info for (id, type) gives the page address, to
     * which query ("?userId=...") is added; the bitmap is its thumbnail. Without an address the
     * bitmap itself is shared as a picture.
     */
    public static void getShareDate(Activity activity, String type, String query, String title, String desc,
                                    Bitmap bitmap, String id) {
        NyManage.getInstance(activity).getShareInfo(id, type, new JsonCallback<ShareEntity>() {
            @Override
            public void onSuccess(ShareEntity entity) {
                if (entity == null) {
                    return;
                }
                String url = entity.getUrl();
                WXMediaMessage msg;
                if (!TextUtils.isEmpty(url)) {
                    if (!TextUtils.isEmpty(query)) {
                        url += url.contains("?") && query.startsWith("?") ? "&" + query.substring(1) : query;
                    }
                    msg = new WXMediaMessage(new WXWebpageObject(url));
                    if (bitmap != null) {
                        int h = Math.max(1, bitmap.getHeight() * THUMB_WIDTH / Math.max(1, bitmap.getWidth()));
                        msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, h, true));
                    }
                } else if (bitmap != null) {
                    msg = new WXMediaMessage(new WXImageObject(bitmap));
                } else {
                    return;
                }
                msg.title = title;
                msg.description = desc;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "share" + System.currentTimeMillis();
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                send(activity, req);
            }

            @Override
            public void onFailure(String message) {
                failed(activity, message);
            }

            @Override
            public void OnNullData(int code, String message) {
            }
        });
    }

    /** Orders the VIP plan vipId from the server and pays for it with WeChat. */
    public static void getVipDate(Activity activity, String vipId) {
        NyManage.getInstance(activity).payBuyVip(vipId, payCallback(activity));
    }

    /** Orders amount points from the server and pays for them with WeChat. */
    public static void getIntegralDate(Activity activity, String amount) {
        NyManage.getInstance(activity).payBuyScore(amount, payCallback(activity));
    }

    /** Hands a server-made order to WeChat pay; the result arrives in the pay callback activity. */
    public static void wxPay(Activity activity, String partnerId, String prepayId, String nonceStr,
                             String timeStamp, String sign) {
        PayReq req = new PayReq();
        req.appId = Constants.WeChat;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        send(activity, req);
    }

    /** Opens the mini program appId (its original id) at path; type "1" test, "2" preview, else release. */
    public static void launchMiniProgram(Activity activity, String appId, String path, String type) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = appId;
        req.path = path;
        req.miniprogramType = "1".equals(type) ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST
                : "2".equals(type) ? WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
                : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        send(activity, req);
    }

    private static JsonCallback<WXPayEntity> payCallback(Activity activity) {
        return new JsonCallback<WXPayEntity>() {
            @Override
            public void onSuccess(WXPayEntity entity) {
                if (entity != null) {
                    wxPay(activity, entity.getPartnerid(), entity.getPrepayid(), entity.getNonceStr(),
                            entity.getTimeStamp(), entity.getSign());
                }
            }

            @Override
            public void onFailure(String message) {
                failed(activity, message);
            }

            @Override
            public void OnNullData(int code, String message) {
            }
        };
    }

    /** Shows the error; an expired login goes back to the login screen, as on every screen. */
    private static void failed(Activity activity, String message) {
        if ("登录失效，请重新登录".equals(message) && activity instanceof BaseActivity) {
            ((BaseActivity) activity).LogginInvalid(activity);
        }
        ToastUtils.showShortToastCenter(activity, message);
    }

    private static void send(Activity activity, BaseReq req) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WeChat, false);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToastCenter(activity, "您还未安装微信客户端");
            return;
        }
        api.registerApp(Constants.WeChat);
        api.sendReq(req);
    }
}
