package unnamed;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.talrobex.battery.application.BatteryApplication;
import com.talrobex.battery.business.daemon.DaemonConfigModule;
import com.talrobex.battery.business.service.TalrobexService;
import com.talrobex.function.msa.OaidHelper;
import com.power.sjsdw8d64dh.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * SDK初始化
 */
public class AppBootstrap {
    /** sdk是否初始化 */
    public static boolean sdkInitialized = false;
    /** 进程是否初始化 */
    public static boolean processInitialized = false;
    /**
     * Assigned on every init call, including before privacy is granted. initProcess uses it for
     * notification channels and lifecycle callbacks, so init must run first.
     */
    public static Application appContext;

    /**
     * 初始化Sdk
     */
    public static void init(Application application, boolean debug) {
        appContext = application;
        // Nothing below runs until privacy is granted. sdkInitialized stays false, so a later call
        // can still finish the setup.
        if (!BatteryApplication.isPrivacyGranted()) {
            return;
        }
        // Plain static flag: it stops repeat calls but does not keep out calls from two threads at
        // once.
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        AppStateHolder.instance = new EventTracker() {
            public long getInstallTime() {
                // Returns 0 when nothing was ever stored under this key.
                return Analytics.getLong("indtalled_time", 0L);
            }

            public void onEvent(String category, String action, HashMap<String, String> extraParams) {
                // Caller params are copied first and the base task's params after them. A null map
                // adds nothing.
                AdStatistics.getInstance().report(new NormalStatisticsTask(category, action, false) {
                    @Override
                    public void addExtraParams(Map<String, String> params) {
                        if (extraParams != null) {
                            params.putAll(extraParams);
                        }
                        super.addExtraParams(params);
                    }
                });
            }
        };

        AppInfo appInfo = AppContextHolder.appInfo;
        // 仅在主进程初始化中台
        if (TextUtils.equals(ProcessNameProvider.getProcessName(), appInfo.packageName)) {
            MidEndManager manager = MidEndManager.Holder.INSTANCE;
            Application app = AppContextHolder.application;
            String packageName = appInfo.packageName;
            String channel = appInfo.channel;
            int appId = appInfo.appId;
            String deviceId = DeviceIds.getDeviceId();
            Checker<Void, String> checker = new Checker<Void, String>() {};
            MiddleEndRequest request = new MiddleEndRequest(new AdConfig(), manager) {};
            // The two literals differ, so release is always true. Mid-end logs therefore print at
            // ERROR level and MidEndLog.enabled is false.
            boolean release = !TextUtils.equals("ruirui", "baidu");
            // A null here throws out of init after sdkInitialized was set, so the rest of init is
            // skipped for this process.
            if (app == null) {
                throw new NullPointerException("must not null, application");
            }
            if (packageName == null) {
                throw new NullPointerException("must not null, packageName");
            }
            if (channel == null) {
                throw new NullPointerException("must not null, channel");
            }
            if (deviceId == null) {
                throw new NullPointerException("must not null, deviceId");
            }
            // Only the first call wires the client. Config and hosts are set before the dispatcher
            // and engine that use them are built.
            if (manager.client == null) {
                MidEndClient client = new MidEndClient();
                manager.client = client;
                MidEndConfig.application = app;
                MidEndConfig.init(appId, packageName, channel, deviceId, checker, "power_sjsdw");
                HostConfig.setHosts("adp.host.example", "adp6.host.example", "s.host.example");
                boolean logEnabled = !release;
                MidEndLog.reset();
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
                MidEndLog.addPrinter(new LogPrinter.Logcat(logEnabled ? MidEndLog.Level.DEBUG : MidEndLog.Level.ERROR));
                MidEndLog.enabled = logEnabled;
                RecordStore store = new RecordStore();
                RequestExecutor requestExecutor = new RequestExecutor(store, request);
                // The executor and dispatcher share one RecordStore.
                RequestDispatcher dispatcher = client.dispatcher = new RequestDispatcher(store, requestExecutor);
                client.engine = new MidEndEngine(dispatcher, null);
                // InitTask is submitted only when it has not already completed.
                if (!InitTask.isDone()) {
                    client.engine.submit(new InitTask(), false);
                }
            }
        }

        // This config runs in every process, unlike the main-process-only block above.
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.brand = BrandConfig.instance = new BrandConfig("power_sjsdw");
        moduleConfig.timeSource = new DefaultEventTimeSource();
        moduleConfig.debug = debug;
        moduleConfig.errorTransfer = new DefaultErrorTransfer();
        // 异常类型
        HashMap<String, Boolean> erIgnoreMsgMap = new HashMap<>(16);
        erIgnoreMsgMap.put("Unable to resume activity", true);
        erIgnoreMsgMap.put("WindowManager$BadTokenException", true);
        erIgnoreMsgMap.put("reportSizeConfigurations", true);
        erIgnoreMsgMap.put("Bad notification", false);
        erIgnoreMsgMap.put("DeadSystemException", false);
        erIgnoreMsgMap.put("DeadObjectException", false);
        erIgnoreMsgMap.put("OpenDeviceId.getVAID", false);
        erIgnoreMsgMap.put("OutOfMemoryError", true);
        erIgnoreMsgMap.put("exceeded the number of permissible", false);
        erIgnoreMsgMap.put("Context.startForegroundService() did not then call Service.startForeground()", false);

        SettingDefault def = new SettingDefault(false, false);
        ErrorReportConfig.Builder errorBuilder = new ErrorReportConfig.Builder();
        // The URL literal is never empty, so error reporting is always enabled. %s is a format
        // placeholder for the token.
        errorBuilder.enabled = !TextUtils.isEmpty("https://clean.host.example/intf/index?token=%s");
        errorBuilder.url = "https://clean.host.example/intf/index?token=%s";
        errorBuilder.ignoreMessages = erIgnoreMsgMap;
        errorBuilder.settings = def;
        moduleConfig.errorConfig = new ErrorReportConfig(errorBuilder);
        moduleConfig.apply();

        DaemonManager.Builder daemonBuilder = new DaemonManager.Builder();
        // Android 8 (API 26) restricts starting services from the background. From then on the
        // service starts only when canStartService allows it; before that it is started and
        // watched by ServiceGuard.
        daemonBuilder.callback = new DaemonCallback() {
            public void onDaemonStart() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    ServiceGuard.watch(TalrobexService.start());
                } else if (AppContextHolder.canStartService()) {
                    TalrobexService.start();
                }
            }
        };
        // The daemon is built here but only started in initProcess.
        daemonBuilder.build();
        DaemonConfigModule.loadConfig();
    }

    /** 进程初始化 */
    public static void initProcess() {
        // Same privacy gate as init. processInitialized stays false until the gate passes, so a
        // later call can retry.
        if (!BatteryApplication.isPrivacyGranted()) {
            return;
        }
        if (processInitialized) {
            return;
        }
        processInitialized = true;
        OaidHelper.loadLibrary();
        if (AppContextHolder.appInfo.isAppLogEnabled()) {
            // Before Android M, permissions are granted at install time. From M on, app logging is
            // skipped, not deferred, while READ_PHONE_STATE is missing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(AppContextHolder.application, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                AppLogInitializer.init();
            } else {
                Log.i("TeaLog", "no permission");
            }
        }
        String processName = ProcessNameProvider.getProcessName();
        Logger.debug("BatteryApplication", "alive process " + processName + ", processId " + android.os.Process.myPid());
        // Notification channels exist only from API 26. Creating an existing id again keeps its
        // current importance and only refreshes the name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Context context = appContext;
            List<NotificationChannel> channels = new ArrayList<>();
            NotificationChannel clrChannel = new NotificationChannel(
                    "lds_clr_channel", context.getString(R.string.clr_channel_name), NotificationManager.IMPORTANCE_HIGH);
            clrChannel.setDescription(context.getString(R.string.clr_channel_des));
            channels.add(clrChannel);

            NotificationChannel coolChannel = new NotificationChannel(
                    "lds_cool_channel", context.getString(R.string.cool_channel_name), NotificationManager.IMPORTANCE_HIGH);
            coolChannel.setDescription(context.getString(R.string.cool_channel_des));
            channels.add(coolChannel);

            NotificationChannel ramChannel = new NotificationChannel(
                    "lds_ram_channel", context.getString(R.string.memory_usage_reminder), NotificationManager.IMPORTANCE_HIGH);
            ramChannel.setDescription(context.getString(R.string.ram_channel_des));
            channels.add(ramChannel);

            NotificationChannel permanentChannel = new NotificationChannel("lds_permanent_channel",
                    context.getString(R.string.permanenl_channel_name), NotificationManager.IMPORTANCE_LOW);
            permanentChannel.setDescription(context.getString(R.string.permanenl_channel_des));
            channels.add(permanentChannel);

            NotificationChannel batteryChannel = new NotificationChannel("lds_battery_channel",
                    context.getString(R.string.battery_channel_name), NotificationManager.IMPORTANCE_LOW);
            batteryChannel.setDescription(context.getString(R.string.battery_channel_des));
            channels.add(batteryChannel);

            NotificationChannel messageChannel = new NotificationChannel("lds_message_box_channel",
                    context.getString(R.string.message_box_name), NotificationManager.IMPORTANCE_LOW);
            messageChannel.setDescription(context.getString(R.string.message_box_des));
            channels.add(messageChannel);

            NotificationChannel umengChannel = new NotificationChannel("umeng_custom_notification_channel",
                    context.getString(R.string.umeng_channel_name), NotificationManager.IMPORTANCE_HIGH);
            umengChannel.setDescription(context.getString(R.string.umeng_channel_des));
            channels.add(umengChannel);

            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (nm != null) nm.createNotificationChannels(channels);

        }

        Application application = AppContextHolder.application;
        // The authority is derived from the package name, e.g. package "a.b" gives
        // "a.b.daemon.provider".
        String providerAuthority = AppContextHolder.appInfo.packageName + ".daemon.provider";
        DaemonConfigModule.serviceAction = "power_sjsdw.daemon";
        DaemonConfigModule.providerAuthority = providerAuthority;
        application.registerReceiver(DaemonConfigModule.receiver, new IntentFilter("daemon_action_start"));
        DaemonManager.Builder daemonBuilder = DaemonManager.getInstance().newBuilder();
        daemonBuilder.enabled = true;
        daemonBuilder.keepAlive = true;
        daemonBuilder.strategy = DaemonStrategy.Holder.INSTANCE;
        // Each daemon option is off unless "daemon_config_file" holds true for its key.
        if (Analytics.getBoolean("job_schedule", false, "daemon_config_file")) {
            daemonBuilder.jobSchedule = true;
        }
        if (Analytics.getBoolean("dual_process_daemon", false, "daemon_config_file")) {
            daemonBuilder.dualProcess = true;
        }
        if (Analytics.getBoolean("account_sync", false, "daemon_config_file")) {
            daemonBuilder.enableAccountSync(DaemonConfigModule.serviceAction, DaemonConfigModule.providerAuthority);
        }
        // Unlike in init, this builder is started.
        daemonBuilder.build().start();
        DaemonConfigModule.loadConfig();

        appContext.registerActivityLifecycleCallbacks(ActivityStackManager.instance);
        GlobalInitializer.init();
        Router router = Router.forProcess(processName);
        PushManager.settings = new PushSettings(router.processName);
        // The main process gets the full module set and the ":channel" process only gets push. Any
        // other process stops after the shared setup.
        if (TextUtils.equals(processName, AppContextHolder.appInfo.packageName)) {
            EventBusHelper.setUp(new Router.EventCallback(Router.forProcess(processName)));
            // 主进程初始化相关逻辑
            CleanSdkInitializer.init();
            AppContextHolder.initMainProcess();
            // CleanSdkManager.init runs on the clean SDK executor after the synchronous init and
            // initMainProcess have returned.
            CleanSdkInitializer.executor.execute(
                    CleanSdkManager::init
            );
            Logger.debug("sdk", "clean sdk initWhenGrantSplashPrivacy");

            int sdk = Build.VERSION.SDK_INT;
            // Android 7.0 - 9 上代理 IActivityManager
            if (sdk >= Build.VERSION_CODES.N && sdk <= Build.VERSION_CODES.P) {
                Logger.debug("ActivityManagerHook_tag", "IActivityManager hook ...");
                try {
                    Class<?> singletonClass = Class.forName("android.util.Singleton");
                    Object singleton = null;
                    // The field is matched by type rather than name, and the first Singleton-typed
                    // field found is used.
                    for (Field field : ActivityManager.class.getDeclaredFields()) {
                        if (field.getType() == singletonClass) {
                            field.setAccessible(true);
                            singleton = field.get(null);
                            break;
                        }
                    }
                    if (singleton == null) {
                        Logger.error("ActivityManagerHook_tag",
                                "Not found IActivityManagerSingleton field in class ActivityManager.");
                    } else {
                        Field instanceField = singletonClass.getDeclaredField("mInstance");
                        instanceField.setAccessible(true);
                        Object activityManager = instanceField.get(singleton);
                        if (activityManager == null) {
                            Logger.error("ActivityManagerHook_tag", "Not found IActivityManager instance.");
                        } else {
                            ActivityManagerProxyHandler handler = new ActivityManagerProxyHandler(activityManager);
                            Class<?> activityManagerInterface = Class.forName("android.app.IActivityManager");
                            // Replaces the cached instance, so later IActivityManager calls in
                            // this process go through ActivityManagerProxyHandler.
                            instanceField.set(singleton, Proxy.newProxyInstance(activityManagerInterface.getClassLoader(),
                                    new Class[]{activityManagerInterface}, handler));
                            Logger.debug("ActivityManagerHook_tag", "IActivityManager hook success.");
                        }
                    }
                } catch (Throwable e) {
                    // Any reflection failure is only logged. Startup continues without the proxy.
                    Logger.error("ActivityManagerHook_tag", "IActivityManager hook fail: " + e);
                }
            }
            OaidHelper.getInstance().initOAID(AppContextHolder.application, "com.power.sjsdw8d64dh.cert.pem", false);

            // A separate config for main-process modules. It is applied only after every field
            // below is set.
            ModuleConfig moduleConfig = new ModuleConfig();
            File downloadDir = AppContextHolder.getDownloadDir();
            UpdateHandler updateHandler = new UpdateHandler();
            moduleConfig.updateConfig = AppEnv.instance = new AppEnv(
                    R.drawable.app_download_item_bg,
                    downloadDir,
                    updateHandler,
                    "https://api.host.example/cms/clear/ver/android/new_ver_update_config.php",
                    "sdw_update.apk",
                    false
            );

            ProtocolConfig.Builder protocolBuilder = new ProtocolConfig.Builder();
            protocolBuilder.handler = new ProtocolHandler();
            moduleConfig.protocolConfig = new ProtocolConfig(protocolBuilder);

            BatteryStatsSource statsSource = new BatteryStatsSource();
            BatteryEventListener eventListener = new BatteryEventListener();
            BatteryRecordStore recordStore = new BatteryRecordStore();
            moduleConfig.batteryConfig = BatteryEnvironment.instance = new BatteryEnvironment(true,
                    statsSource,
                    0L,
                    recordStore,
                    eventListener,
                    null);

            MessageBoxConfig.Builder messageBoxBuilder = new MessageBoxConfig.Builder();
            // Must match the "lds_message_box_channel" id registered above.
            messageBoxBuilder.channelId = "lds_message_box_channel";
            messageBoxBuilder.largeIcon = R.mipmap.ic_launcher;
            messageBoxBuilder.smallIcon = R.mipmap.ic_launcher;
            messageBoxBuilder.service = new MessageBoxService();
            moduleConfig.messageBoxConfig = new MessageBoxConfig(messageBoxBuilder);

            moduleConfig.router = Router.forProcess(AppContextHolder.appInfo.processName);

            TimeSourceHolder.Config timeConfig = new TimeSourceHolder.Config();
            timeConfig.source = new ServerTimeSource();
            moduleConfig.timeConfig = TimeSourceHolder.instance = new TimeSourceHolder(timeConfig, null);

            moduleConfig.extraHandler = new ExtraFeatureHandler();

            StatConfig.Builder statBuilder = new StatConfig.Builder();
            statBuilder.uploader = new StatUploader();
            statBuilder.filter = new StatFilter();
            moduleConfig.statConfig = statBuilder.build();
            moduleConfig.apply();

            AdManager2.loadConfig();
            FeatureLauncher.start();
            AdManager adManager = AdManager.Holder.INSTANCE;
            AdEventHandler adEventHandler = new AdEventHandler();
            adManager.handler = adEventHandler;
            AdSdkManager.Holder.INSTANCE.init(AppContextHolder.application);
            // The preload reads the ad ids that the ad SDK's set-up gives.
            PreloadManager.INSTANCE.start();
        } else if (TextUtils.equals(processName, AppContextHolder.appInfo.packageName + ":channel")) {
            EventBusHelper.setUp(new Router.EventCallback(Router.forProcess(processName)));
            if (BatteryApplication.isPrivacyGranted()) {
                if (router != null) {
                    EventBusHelper.register(new Router.EventCallback(router));
                    // On this model the push SDK is never initialized or registered.
                    if (TextUtils.equals(Build.MODEL, "SM-W2019")) {
                        return;
                    }
                    Logger.debug("UmengPush", "初始化UmengPush");
                    PushManager.init(new Router.PushCallback(router));
                    PushManager.register(new Router.PushCallback(router));
                }
            }
        }

    }
}
