/*
 * Shows the current date, weekday, clock time and weather, and holds battery status logic that
 * turns a battery snapshot into a message and an icon. Broadcast receivers are registered on
 * attach and removed on detach. They post messages to mHandler, which runs the matching update
 * method on the handler's thread. Weather arrives through weatherReceived, which sets the icon and
 * the temperature text. Tapping the time opens a clock app and tapping the weekday opens the
 * calendar.
 */
package com.valvovex.largelauncher.view;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.valvovex.largelauncher.LargeLauncher;
import com.valvovex.largelauncher.R;
import com.valvovex.largelauncher.model.Weather;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 时间和电池视图
 */
public class DateAndBatteryView extends RelativeLayout implements View.OnClickListener,
        Weather.WeatherReceivedCallback {

    private static final String TAG = "DateAndBatteryView";
    private static final boolean DEBUG = false;
    /**
     * 时间改变消息
     */
    private static final int MSG_TIME_UPDATE = 301;
    /**
     * 电池状态改变消息
     */
    private static final int MSG_BATTERY_UPDATE = 302;
    /**
     * 天气改变消息
     */
    private static final int MSG_WEATHER_UPDATE = 303;
    /**
     * 天气更新广播
     */
    public static final String WEATHER_UPDATE = "com.valvovex.largerlauncher.action.update.weather";
    /**
     * 时间文本
     */
    private TextView mTimeView;
    /**
     * 日期文本
     */
    private TextView mDateView;
    /**
     * 星期文本
     */
    private TextView mWeekView;
    /**
     * 电量文本
     */
    private TextView mBatteryView;
    /**
     * 天气图标视图
     */
    private ImageView mWeatherIconView;
    /**
     * 天气温度视图
     */
    private TextView mWeatherDescView;

    // 天气区域
    private TextView mWeatherRangeView;

    private TextView mWeatherCityView;

    private TextView mWeatherTempView;
    /**
     * 日期时间变化监听者
     */
    private DateBatteryListener mDateAndBatteryListener;
    /**
     * 天气变化监听者
     */
    private WeatherChangeListener mWeatherChangeListener;

    /**
     * 当前的电池状态
     */
    private static class BatteryStatus {

        /**
         * 电池状态
         */
        public final int status;
        /**
         * 电池百分比
         */
        public final int level;
        /**
         * 充电插座
         */
        public final int plugged;
        /**
         * 电池健康度
         */
        public final int health;

        /**
         * @param status 电池状态
         * @param level 电池百分比
         * @param plugged 充电插座
         */
        public BatteryStatus(int status, int level, int plugged, int health) {
            // Each instance is an immutable snapshot, so handleBattreryUpdate can compare the
            // previous and the new state field by field.
            this.status = status;
            this.level = level;
            this.plugged = plugged;
            this.health = health;
        }
    }

    /**
     * Serves as an out-parameter, so getPriorityTextMessage can return an icon resource id along
     * with its text.
     */
    private final class MutableInt {

        public int value;

        public MutableInt(int value) {
            this.value = value;
        }
    }

    /**
     * 低电量界限
     */
    private static final int LOW_BATTERY_THRESHOLD = 16;
    /**
     * 是否显示电量信息
     */
    private boolean mShowingBatteryInfo = false;
    /**
     * 是否连正电源充电
     */
    private boolean mPluggedIn;
    /**
     * 电量
     */
    private int mBatteryLevel;
    /**
     * 当前的电池状态
     */
    private BatteryStatus mBatteryStatus = new BatteryStatus(BatteryManager.BATTERY_STATUS_UNKNOWN,
            100, 0, 0);
    /**
     * 充电中图标
     */
    private int CHARGING_ICON = R.drawable.keyguard_lockscreen_ic_charging;
    /**
     * 电池电量不足图标
     */
    private int BATTERY_LOW_ICON = R.drawable.ic_lock_idle_low_battery;

    /**
     * Used as the icon whenever mInstructionText is non-empty, which takes priority over any
     * battery message.
     */
    private int LOCK_ICON = R.drawable.ic_lock_idle_lock;

    /**
     * 消息处理
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler is bound to the Looper of the thread that creates the view, so
        // these updates touch the views on that thread. A MSG_BATTERY_UPDATE message must carry a
        // BatteryStatus in obj.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TIME_UPDATE:
                    DateAndBatteryView.this.handleTimeUpdate();
                    break;
                case MSG_BATTERY_UPDATE:
                    DateAndBatteryView.this.handleBattreryUpdate((BatteryStatus) msg.obj);
                    break;
                case MSG_WEATHER_UPDATE:
                    DateAndBatteryView.this.handleWeatherUpdate();
                    break;
            }
        };
    };
    /**
     * 显示的消息
     */
    private CharSequence mInstructionText;

    /**
     * 构造函数
     * 
     * @param context 上下文
     */
    public DateAndBatteryView(Context context) {
        // Child views are bound in onFinishInflate, which runs only after inflation from XML. For
        // a view built only in code, the null checks in handleTimeUpdate skip all work.
        this(context, null);
    }

    /**
     * 构造函数
     * 
     * @param context
     * @param attrs
     */
    public DateAndBatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The null checks stop a second registration when the view is attached again without a detach
     * between. Registration failures are swallowed, which leaves that listener field set but
     * unregistered.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 注册时间和电池广播接收
        if (this.mDateAndBatteryListener == null) {
            mDateAndBatteryListener = new DateBatteryListener(this, mHandler);
            // ACTION_TIME_TICK arrives once a minute and is delivered only to receivers registered
            // at runtime, as here.
            IntentFilter localIntentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
            localIntentFilter.addAction(Intent.ACTION_TIME_TICK);
            localIntentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            localIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);

            try {
                getContext().registerReceiver(mDateAndBatteryListener, localIntentFilter);
            } catch (Exception localException) {
            }
        }
        // 注册天气变化广播接收
        if (this.mWeatherChangeListener == null) {
            mWeatherChangeListener = new WeatherChangeListener(this, mHandler);
            IntentFilter localIntentFilter = new IntentFilter(WEATHER_UPDATE);
            try {
                getContext().registerReceiver(mWeatherChangeListener, localIntentFilter);
            } catch (Exception localException) {
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing each field after unregistering lets the next onAttachedToWindow register a
        // fresh receiver.
        super.onDetachedFromWindow();
        // 注销时间、电池和天气广播接收，重新附加时再注册
        if (this.mDateAndBatteryListener != null) {
            try {
                getContext().unregisterReceiver(mDateAndBatteryListener);
            } catch (RuntimeException ex) {
                // Receiver not registered.
            }
            mDateAndBatteryListener = null;
        }
        if (this.mWeatherChangeListener != null) {
            try {
                getContext().unregisterReceiver(mWeatherChangeListener);
            } catch (RuntimeException ex) {
                // Receiver not registered.
            }
            mWeatherChangeListener = null;
        }
    }

    /**
     * 日期时间变化监听者
     */
    private static class DateBatteryListener extends BroadcastReceiver {

        /**
         * The weak reference keeps the registered receiver from holding the view in memory. Once
         * the view has been collected, the next broadcast makes the receiver unregister itself.
         */
        private WeakReference<DateAndBatteryView> mDateBattery;
        private Context mContext;
        private Handler mHandler;

        public DateBatteryListener(DateAndBatteryView dateAndBattery, Handler handler) {
            this.mDateBattery = new WeakReference<DateAndBatteryView>(dateAndBattery);
            // The context is kept so the receiver can unregister itself from the same context that
            // registered it.
            this.mContext = dateAndBattery.getContext();
            this.mHandler = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i(TAG, "--------action = " + action);

            // Only time, tick and timezone broadcasts become MSG_TIME_UPDATE; a battery broadcast
            // posts no message.
            DateAndBatteryView mView = mDateBattery.get();
            // 视图仍存在时处理广播，否则注销接收者
            if (mView != null) {
                // 如果是时间和时区变化
                if (Intent.ACTION_TIME_CHANGED.equals(action)
                        || Intent.ACTION_TIME_TICK.equals(action)
                        || Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
                    // 时间变化消息
                    this.mHandler.sendMessage(this.mHandler
                            .obtainMessage(DateAndBatteryView.MSG_TIME_UPDATE));
                } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                    // 电池变化暂不处理
                }
            } else {
                try {
                    // The view is gone, so the receiver removes itself to stop further deliveries;
                    // the exception is ignored if it is no longer registered.
                    mContext.unregisterReceiver(this);
                } catch (RuntimeException ex) {
                    // Receiver not registered.
                }
            }
        }
    }

    /**
     * 天气变化监听者
     */
    private static class WeatherChangeListener extends BroadcastReceiver {
        private WeakReference<DateAndBatteryView> mDateBattery;
        private Context mContext;
        private Handler mHandler;

        public WeatherChangeListener(DateAndBatteryView dateAndBattery, Handler handler) {
            this.mDateBattery = new WeakReference<DateAndBatteryView>(dateAndBattery);
            this.mContext = dateAndBattery.getContext();
            this.mHandler = handler;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            DateAndBatteryView mView = mDateBattery.get();
            // 视图仍存在时处理广播，否则注销接收者
            if (mView != null) {
                // The filter admits only WEATHER_UPDATE, but the action is checked again before
                // MSG_WEATHER_UPDATE is posted.
                if (WEATHER_UPDATE.equals(action)) {
                    // 天气变化消息
                    this.mHandler.sendMessage(this.mHandler
                            .obtainMessage(DateAndBatteryView.MSG_WEATHER_UPDATE));
                }
            } else {
                try {
                    mContext.unregisterReceiver(this);
                } catch (RuntimeException ex) {
                    // Receiver not registered.
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each lookup runs only while the field is null, so views already bound are kept.
        if (mDateView == null) {
            mDateView = (TextView) findViewById(R.id.date);
        }
        if (mWeekView == null) {
            mWeekView = (TextView) findViewById(R.id.week);

        }
        if (mTimeView == null) {
            mTimeView = (TextView) findViewById(R.id.time);
        }

        // The time and weekday views open external apps. The container is also routed to onClick,
        // but its id matches no case there, so those clicks do nothing.
        mWeekView.setOnClickListener(this);
        mTimeView.setOnClickListener(this);

        // Fills the fields at once instead of waiting up to a minute for the first
        // ACTION_TIME_TICK.
        handleTimeUpdate();

        // Starts the first weather lookup as soon as the layout is inflated; the answer arrives
        // later in weatherReceived.
        handleWeatherUpdate();

        this.setOnClickListener(this);
    }

    /**
     * 电池变化
     * 
     * @param batteryStatus 数据
     */
    protected void handleBattreryUpdate(BatteryStatus batteryStatus) {
        // The comparison needs the previous snapshot, so it has to run before mBatteryStatus is
        // replaced.
        final boolean batteryUpdateInteresting = isBatteryUpdateInteresting(mBatteryStatus,
                batteryStatus);
        // The new snapshot is stored even when nothing is redrawn, because isDeviceCharged and
        // isDeviceCharging read mBatteryStatus.
        mBatteryStatus = batteryStatus;
        if (batteryUpdateInteresting) {
            refreshBatteryInfo(shouldShowBatteryInfo(), isPluggedIn(batteryStatus),
                    batteryStatus.level);
        }
    }

    /**
     * 刷新电池信息
     * 
     * @param showBatteryInfo 是否显示电池信息
     * @param pluggedIn 是否连正电源充电
     * @param batteryLevel 电池电量
     */
    private void refreshBatteryInfo(boolean showBatteryInfo, boolean pluggedIn, int batteryLevel) {
        // These fields are the input that getPriorityTextMessage reads, so they must be set before
        // it is called.
        mShowingBatteryInfo = showBatteryInfo;
        mPluggedIn = pluggedIn;
        mBatteryLevel = batteryLevel;
        if (mBatteryView != null) {
            // Zero stands for no drawable in setCompoundDrawablesWithIntrinsicBounds, so a message
            // with no icon shows none.
            final MutableInt icon = new MutableInt(0);
            CharSequence string = getPriorityTextMessage(icon);
            mBatteryView.setText(string);
            mBatteryView.setCompoundDrawablesWithIntrinsicBounds(icon.value, 0, 0, 0);
            mBatteryView.setVisibility(View.GONE);
        }
    }

    /**
     * 获取优先文本消息
     * 
     * @return
     */
    private CharSequence getPriorityTextMessage(MutableInt icon) {
        // Priority runs from instruction text, to charging or charged, to low battery; otherwise
        // the result is null. Unplugged at level 15 gives the low-battery text, and at level 16
        // gives null.
        CharSequence string = null;

        if (!TextUtils.isEmpty(mInstructionText)) {
            string = mInstructionText;
            icon.value = LOCK_ICON;
        } else if (mShowingBatteryInfo) {
            // Battery status
            if (mPluggedIn && isDeviceCharging()) {
                // Charging or charged
                if (isDeviceCharged()) {
                    string = getContext().getString(R.string.lockscreen_charged);
                } else {
                    // The string resource is formatted with the level, so a level of 57 is placed
                    // into the plugged-in message.
                    string = getContext().getString(R.string.lockscreen_plugged_in,
                            mBatteryLevel);
                }
                icon.value = CHARGING_ICON;
            } else if (mBatteryLevel < LOW_BATTERY_THRESHOLD) {
                string = getContext().getString(R.string.lockscreen_low_battery);
                icon.value = BATTERY_LOW_ICON;
            }
        }
        return string;
    }

    /**
     * 时间变化
     */
    protected void handleTimeUpdate() {
        // All three views must be bound, or nothing is refreshed.
        if (mDateView != null && mWeekView != null && mTimeView != null) {

            // 显示日期内容
            String dataFormat = getContext().getResources().getString(R.string.def_data_format);
            // Each pattern comes from string resources and is formatted with the default locale
            // and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat(dataFormat);
            String s = sdf.format(new Date());
            Log.i(TAG, "refreshDate, s=" + s);
            mDateView.setText(s);

            // 显示星期
            dataFormat = getContext().getResources().getString(R.string.def_week_format);
            sdf = new SimpleDateFormat(dataFormat);
            s = sdf.format(new Date());
            Log.i(TAG, "refreshDate, s=" + s);
            mWeekView.setText(s);

            // 显示时间
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LargeLauncher
                    .getAppContext());
            // Missing or true selects the 24-hour pattern; only an explicit false selects the
            // 12-hour one.
            Boolean timeFormat = sp.getBoolean("time_format", true);
            if (timeFormat) {
                // 24小时格式
                dataFormat = getContext().getResources().getString(
                        R.string.twenty_four_hour_time_format);
                sdf = new SimpleDateFormat(dataFormat);
                s = sdf.format(new Date());
            } else {
                // 12小时格式
                dataFormat = getContext().getResources().getString(
                        R.string.twelve_hour_time_format);
                sdf = new SimpleDateFormat(dataFormat);
                s = sdf.format(new Date());
            }
            Log.i(TAG, "refreshDate, s=" + s);
            mTimeView.setText(s);
        }
    }

    /**
     * The views are looked up lazily because this runs both from onFinishInflate and from the
     * handler.
     */
    public void handleWeatherUpdate() {

        if (mWeatherIconView == null) {
            mWeatherIconView = (ImageView) this.findViewById(R.id.iv_weather);
        }
        if (mWeatherDescView == null) {
            mWeatherDescView = (TextView) this.findViewById(R.id.temp);
        }

        // If the location client fails to start, the lookup falls back to the IP-based weather
        // query.
        LargeLauncher.mLocationClient.start();
        if (LargeLauncher.mLocationClient.isStarted()) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            /**
             * 设置LocationMode.NetWorkFirst-GPS-首个网络位置结果会在1S内获得 后续GPS精准定位结果继续等待
             * 如果1S内没有返回网络位置结果，则会进行GPS定位并直接返回结果。
             */
            option.setPriority(2);
            option.disableCache(true);
            LargeLauncher.mLocationClient.setLocOption(option);
            // The coordinates used next come from getLastKnownLocation, which is read right after
            // the request is made.
            LargeLauncher.mLocationClient.requestLocation();

            BDLocation location = LargeLauncher.mLocationClient.getLastKnownLocation();
            // With no known location, the IP based lookup is used instead.
            if (location != null) {
                String latitude = String.valueOf(location.getLatitude());
                String longitude = String.valueOf(location.getLongitude());
                // Latitude and longitude are passed as decimal strings; the result comes back
                // through weatherReceived.
                Weather.getInstance().getViaGeo(DateAndBatteryView.this, latitude, longitude);
            } else {
                Weather.getInstance().getViaIP(DateAndBatteryView.this);
            }

            // The client is stopped as soon as the weather query has been issued, so it does not
            // stay running between updates.
            LargeLauncher.mLocationClient.stop();
        } else {
            Weather.getInstance().getViaIP(DateAndBatteryView.this);
        }

    }

    /**
     * 电池消息是否值得处理
     * 
     * @param old 旧的电池数据
     * @param current 新的电池数据
     */
    private boolean isBatteryUpdateInteresting(BatteryStatus old, BatteryStatus current) {

        // Change in battery status while plugged in.
        // 新的电池数据是否连接插座
        final boolean nowPluggedIn = isPluggedIn(current);
        // 旧的电池数据是否连接插座
        final boolean wasPluggedIn = isPluggedIn(old);
        // 是否处于连接插座状态下的，电池状态变更
        final boolean stateChangedWhilePluggedIn = wasPluggedIn == true && nowPluggedIn == true
                && (old.status != current.status);

        // change between plug states is always interesting
        // 插座连接状态变化
        if (wasPluggedIn != nowPluggedIn) {
            return true;
        }

        // any change in battery level is interesting.
        // 连接插座状态下的电池状态变更，或电量变化
        if (stateChangedWhilePluggedIn || old.level != current.level) {
            // Same plug state with a level of 80 changing to 79 returns true here; identical
            // snapshots fall through to false.
            return true;
        }

        // change in battery level while not plugged in
        // 如果不是连接插座情况下的，不连续电池低界限变化
        if (!nowPluggedIn && isBatteryLow(current) && current.level != old.level) {
            return true;
        }

        return false;
    }

    /**
     * 是否显示电池信息
     * 
     * @return true 显示电池信息 false 不显示电池信息
     */
    public boolean shouldShowBatteryInfo() {
        // Always true, so every interesting battery update refreshes with battery info enabled.
        return true;
    }

    /**
     * 根据电池状态数据判断，是否连接正电源
     * 
     * @param batteryStatus 电池状态数据
     * @return true 连接电源 false 没有连接电源
     */
    private static boolean isPluggedIn(BatteryStatus batteryStatus) {
        // Only AC and USB count as plugged in; any other plugged value, including 0, reads as
        // unplugged.
        return batteryStatus.plugged == BatteryManager.BATTERY_PLUGGED_AC
                || batteryStatus.plugged == BatteryManager.BATTERY_PLUGGED_USB;
    }

    /**
     * 电池是否在界限下
     * 
     * @param batteryStatus
     * @return
     */
    private boolean isBatteryLow(BatteryStatus batteryStatus) {
        // The comparison is strict: level 15 is low and level 16 is not.
        return batteryStatus.level < LOW_BATTERY_THRESHOLD;
    }

    /**
     * 设备是否已充满
     * 
     * @return
     */
    private boolean isDeviceCharged() {
        // Reads the stored snapshot, not the snapshot passed to handleBattreryUpdate. The initial
        // snapshot has level 100, so it counts as charged.
        return mBatteryStatus.status == BatteryManager.BATTERY_STATUS_FULL
                || mBatteryStatus.level >= 100;
    }

    /**
     * 设备是否充电中
     * 
     * @return
     */
    private boolean isDeviceCharging() {
        // Any status other than discharging or not-charging counts as charging, including UNKNOWN
        // and FULL; the initial UNKNOWN snapshot therefore counts as charging.
        return mBatteryStatus.status != BatteryManager.BATTERY_STATUS_DISCHARGING
                && mBatteryStatus.status != BatteryManager.BATTERY_STATUS_NOT_CHARGING;
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.time:
                try {
                    final Context app = v.getContext();
                    final PackageManager pm = app.getPackageManager();
                    final Intent deskClockIntent = new Intent(Intent.ACTION_MAIN)
                            .addCategory(Intent.CATEGORY_LAUNCHER);

                    // Each row holds a label, a package name and an activity class name; only the
                    // last two are used below.
                    final String[][] clockImpls = new String[][] {
                            {
                                    "HTC Alarm Clock", "com.htc.android.worldclock",
                                    "com.htc.android.worldclock.WorldClockTabControl"
                            },
                            {
                                    "Standar Alarm Clock", "com.android.deskclock",
                                    "com.android.deskclock.AlarmClock"
                            },
                            {
                                    "Froyo Nexus Alarm Clock", "com.google.android.deskclock",
                                    "com.android.deskclock.DeskClock"
                            },
                            {
                                    "Moto Blur Alarm Clock", "com.motorola.blur.alarmclock",
                                    "com.motorola.blur.alarmclock.AlarmClock"
                            },
                            {
                                    "Samsung Galaxy Clock", "com.sec.android.app.clockpackage",
                                    "com.sec.android.app.clockpackage.ClockPackage"
                            },
                            {
                                    "ZTE phones", "zte.com.cn.alarmclock",
                                    "zte.com.cn.alarmclock.AlarmClock"
                            },
                    };
                    boolean foundClockImpl = false;

                    // The loop does not stop at the first match, so each installed entry
                    // overwrites the component and the last installed row in the table wins.
                    for (int i = 0; i < clockImpls.length; i++) {
                        final String vendor = clockImpls[i][0];
                        final String pkgName = clockImpls[i][1];
                        final String clsName = clockImpls[i][2];

                        try {
                            ComponentName cn = new ComponentName(pkgName, clsName);
                            // Works only as an existence probe: NameNotFoundException skips the
                            // row before the component is set.
                            pm.getActivityInfo(cn, PackageManager.GET_META_DATA);
                            deskClockIntent.setComponent(cn);
                            foundClockImpl = true;
                        } catch (PackageManager.NameNotFoundException e) {

                        }
                    }
                    // If no row matched, no activity is started.
                    if (foundClockImpl) {
                        v.getContext().startActivity(deskClockIntent);
                    }
                } catch (RuntimeException e) {

                }
                break;
            case R.id.week:
                try {
                    String pkg = "com.android.calendar"; // 包的名字
                    String act = "com.android.calendar.AllInOneActivity"; // 包中Activity的名字
                    ComponentName componet = new ComponentName(pkg, act);
                    Intent it = new Intent();
                    it.setComponent(componet);
                    // An explicit component that is not installed makes startActivity throw
                    // ActivityNotFoundException, a RuntimeException, which is caught below.
                    v.getContext().startActivity(it);
                } catch (RuntimeException ex) {
                    // 跳不去，拉倒
                }
                break;
        }
    }

    @Override
    public void weatherReceived(List<ContentValues> list) {
        // 获取第0个去用
        ContentValues cv = list.get(0);

        String icon = (String) cv.get("weatherIconUrl");

        // 取得该图片的资源ID
        Resources res = getResources();
        // The icon value is used as a drawable resource name in this package; getIdentifier
        // returns 0 when no drawable has that name.
        int icon_id = res.getIdentifier(icon, "drawable", getContext().getPackageName());
        mWeatherIconView.setImageResource(icon_id);

        // 构造一个信息
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(LargeLauncher
                .getAppContext());
        // Missing or true shows Celsius. A temp_C of "23" becomes "23°C"; a missing key gives
        // "null°C" through String.valueOf.
        Boolean tempType = sp.getBoolean("temp_degrees", true);
        String strTemp;
        if (tempType) {
            // C
            strTemp = new StringBuilder(String.valueOf((String) cv.get("temp_C"))).append("°C").toString();
        } else {
            // F
            strTemp = new StringBuilder(String.valueOf((String) cv.get("temp_F"))).append("°F").toString();
        }
        mWeatherDescView.setText(strTemp);

    }
}
