/*
 * Backs up and restores launcher state through the Chameleon server API as RxJava pipelines.
 * Backup writes databases, settings, theme, bought items and contact lists under
 * StoragePaths.CHAMELEON_DIR, then the chain built in executeRequest hands them on for upload and
 * stores the data version returned. Restore sends the device id, SIM-operator parts and stored
 * data version, then gets ROOT_DIR/chameleon.zip; restoreFromArchive unpacks it and replaces
 * databases, contacts, settings and theme. Each run owns a PublishSubject of ProgressMessage,
 * which the package's small Func1 and OnSubscribe classes share with this class to report numbered
 * stages and complete. The data version kept in shared preferences links later requests to earlier
 * ones.
 */
package com.valvovex.chameleon;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import com.android.launcher3.LauncherAppState;
import com.valvovex.R;
import com.valvovex.base.BillingException;
import com.valvovex.common.log.GsonUtils;
import com.valvovex.common.log.Logger;
import com.valvovex.common.log.MiscUtils;
import com.valvovex.common.log.ZipUtils;
import com.valvovex.contact.Contact;
import com.valvovex.contact.ContactModel;
import com.valvovex.database.DatabaseManager;
import com.valvovex.database.model.WidgetContact;
import com.valvovex.event.ProgressMessage;
import com.valvovex.pay.AdvancedFeatures;
import com.valvovex.server.ChameleonApi;
import com.valvovex.server.entity.DownloadApi;
import com.valvovex.server.entity.ApiResult;
import com.valvovex.server.entity.ChameleonBackupData;
import com.valvovex.server.entity.ChameleonRestore;
import com.valvovex.settings.PreferenceSettings;
import com.valvovex.settings.SettingsManager;
import com.valvovex.theme.ExternalTheme;
import com.valvovex.theme.ThemeInfo;
import com.valvovex.theme.ThemeManager;
import com.valvovex.utils.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChameleonManager {

    /**
     * Shared-preferences key for the server data version; saveDataVersion writes it and
     * getStoredDataVersion reads it with default "0".
     */
    private static String dataVersionKey = "chameleonDataVersion";

    /**
     * Holds the application context instead of the one passed in, so a manager kept alive by a
     * long-running chain does not pin an Activity.
     */
    private Context context;

    public ChameleonManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Restores with no progress observer, passing photoUrl through as the backup code.
     */
    public Observable<Boolean> restore(String photoUrl) {
        return restoreWithProgress(photoUrl, null);
    }

    /**
     * Builds a cold restore chain that runs only when subscribed. Server replies go to
     * onRestoreResponse, errors go through retryWhen to mapError, and the File that results is
     * turned into its path before the BackupLookupFunction step.
     */
    public Observable<Boolean> restoreWithProgress(String backupCode, Observer<ProgressMessage> onNext) {
        // prepare the progress subject
        final PublishSubject<ProgressMessage> progress = PublishSubject.create();
        // The observer is attached before any message is sent because a PublishSubject drops
        // messages that arrive before a subscriber; updates are moved to the main thread, and with
        // a null observer they go nowhere.
        if (onNext != null) {
            progress.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
        }
        // setup parameters
        BackupRequest requestEntity = buildDeviceInfo();
        final String path = StoragePaths.ROOT_DIR + "/chameleon.zip";
        // Sent while the chain is being built, before anyone subscribes to it, so this is always
        // the first message the observer sees.
        progress.onNext(ProgressMessage.fromResource(context, 0, R.string.restore_progress_query_backup));
        // request the backup, fetch the archive, then unpack and import it
        return ChameleonApi.restoreChameleon(requestEntity.backupHash,
                getStoredDataVersion(), requestEntity.backupName, requestEntity.backupPath, backupCode)
                .subscribeOn(Schedulers.io())
                .flatMap(ApiResultMapper.create(this, progress, path)).retryWhen(FutureMapper.create(this, progress), Schedulers.io())
                .map(FileToPathMapper.getInstance())
                .map(BackupLookupFunction.create(this, progress));
    }

    /**
     * Turns one server reply into the next stage. A null reply and the reset case both become
     * BillingException code -1, which mapError retries; any other failure carries the server's
     * errorCode and is not retried. On success the new data version is saved before the download
     * starts, so the next request sends it.
     */
    Observable onRestoreResponse(PublishSubject<ProgressMessage> progress, String path, ApiResult result) {
        Observable future;
        if (result == null) {
            future = Observable.error(new BillingException("invalid response", -1));
        } else {
            if (result.isSuccess) {
                // save data version
                String dataVersion = ((ChameleonRestore) result.data).dataVersion;
                saveDataVersion(dataVersion);
                // continue if success
                progress.onNext(ProgressMessage.fromResource(context, 1, R.string.restore_progress_downloading));
                // The next step casts each item to File, as the cached branch below emits, so this
                // download must yield the File written at path.
                future = DownloadApi.downloadFile(((ChameleonRestore) result.data).url, path);
            } else {
                // For error code 443 an archive already at path is reused without downloading; if
                // none exists the stored version is reset to "0", the default getStoredDataVersion
                // returns, and the -1 error triggers a retry.
                if (result.errorCode == 443) {
                    File file = new File(path);
                    if (file.exists()) {
                        progress.onNext(ProgressMessage.fromResource(context, 1, R.string.restore_progress_downloading));
                        future = Observable.just(file);
                    } else {
                        saveDataVersion("0");
                        future = Observable.error(new BillingException("reset ", -1));
                    }
                } else {
                    future = Observable.error(new BillingException("restore failed", result.errorCode));
                }
            }
        }
        return future;
    }

    /**
     * Receives the stream of errors that retryWhen exposes. A BillingException with code -1
     * becomes a nested restore(null) run with no progress observer, and items it emits make
     * retryWhen resubscribe to the request. Any other error completes this run's progress stream
     * and is re-emitted as an error, which ends the retries and reaches the subscriber.
     */
    Observable mapError(final PublishSubject<ProgressMessage> progress, Observable observable) {
        return observable.flatMap(new Func1() {
            @Override
            public Object call(Object o) {
                return handleError((Throwable) o);
            }

            public Observable<?> handleError(Throwable throwable) {
                Observable result;
                if ((throwable instanceof BillingException) && ((BillingException) throwable).getCode() == -1) {
                    result = restore(null);
                } else {
                    progress.onCompleted();
                    result = Observable.error(throwable);
                }
                return result;
            }
        });
    }

    /**
     * Blocking step that reports stage 2, replaces local state from the archive at path, reports
     * stage 3 and completes the progress stream, so it has to be the last stage of a restore run;
     * messages sent after onCompleted are not delivered.
     */
    Boolean restoreInBackground(PublishSubject<ProgressMessage> progress, String path) {
        progress.onNext(ProgressMessage.fromResource(context, 2, R.string.restore_progress_apply_backup));
        Boolean result = restoreFromArchive(path);
        progress.onNext(ProgressMessage.fromResource(context, 3, R.string.progress_done));
        progress.onCompleted();
        return result;
    }

    /**
     * Plain backup: the unlocked feature list, as JSON, becomes the additional content that
     * writeBackupFiles stores as conf/items.json, and the code goes to BackupFetcher with the
     * device info.
     */
    public Observable<String> backup(String code, Observer<ProgressMessage> onNext) {
        // get characteristics
        BackupRequest entity = buildDeviceInfo();
        String additionalItems = GsonUtils.toJson(AdvancedFeatures.getInstance().getAllUnlockedFeatures());
        return executeRequest(BackupFetcher.create(code, entity), additionalItems, onNext);
    }

    // uploads the packed archive of a plain backup
    static Observable uploadBackup(String code, BackupRequest entity, String archivePath) {
        // Passes only the two SIM-operator parts from entity; the device id in backupHash is not
        // sent, unlike the distributor upload.
        return ChameleonApi.backup(code, archivePath, entity.backupName, entity.backupPath);
    }

    /**
     * Distributor backup: the contact list is serialized once and used both in the request and as
     * the additional content, so writeBackupFiles also stores it as conf/items.json; a null list
     * means no items.json is written.
     */
    public Observable<String> backupDistributor(String source, String name, int type, String region, String address,
                                       String contactName, String contactPhone, ArrayList<String> contacts,
                                       Observer<ProgressMessage> onNext) {
        BackupRequest entity = buildDeviceInfo();
        String backupContacts = contacts == null ? null : GsonUtils.toJson(contacts);
        return executeRequest(ContactsRequestFactory.create(source, entity,
                name, type, region, address, contactName, contactPhone, backupContacts),
                backupContacts, onNext);
    }

    // uploads the packed archive of a distributor backup
    static Observable uploadDistributorBackup(String source, BackupRequest entity, String name, int type, String region,
                                       String address, String contactName, String contactPhone, String contacts,
                                       String archivePath) {
        // Unlike uploadBackup, this also sends entity.backupHash, the device id.
        return ChameleonApi.backupDistributor(source, archivePath, entity.backupName, entity.backupPath,
                entity.backupHash, name, type, region, address, contactName, contactPhone, contacts);
    }

    /**
     * Carrier backup builds no device info; the request uses only the arguments and the serialized
     * contacts, which again become the additional content written to conf/items.json.
     */
    public Observable<String> backupCarrier(String carrier, String duty, String subDuty,
                                   String name, String phone, String secondName, String secondType,
                                   String secondDuty, String secondSubDuty, String secondPhone,
                                   ArrayList<String> contacts, Observer<ProgressMessage> onNext) {
        String backupContacts = contacts == null ? null : GsonUtils.toJson(contacts);
        return executeRequest(SosRequestFactory.create(carrier, subDuty, name, phone,
                secondName, duty, secondType, secondDuty, secondSubDuty, secondPhone, backupContacts),
                backupContacts, onNext);
    }

    // uploads the packed archive of a carrier backup
    static Observable uploadCarrierBackup(String carrier, String subDuty, String name, String phone, String secondName,
                                   String duty, String secondType, String secondDuty, String secondSubDuty,
                                   String secondPhone, String contacts, String archivePath) {
        return ChameleonApi.backupCarrier(carrier, archivePath, subDuty, name, phone, secondName, duty,
                secondType, secondDuty, secondSubDuty, secondPhone, contacts);
    }

    /**
     * Shared backup chain: createDownload writes the files and emits CHAMELEON_DIR,
     * BackupByIdFunction and then the given backupRequest step follow, and ApiResultAdapter hands
     * the server reply to onBackupResponse. Progress is wired as in restoreWithProgress, so the
     * observer is attached before anything runs.
     */
    private Observable<String> executeRequest(ChameleonBackupApi backupRequest, String additionalContent,
                                    Observer<ProgressMessage> onNext) {
        final PublishSubject<ProgressMessage> progress = PublishSubject.create();
        if (onNext != null) {
            progress.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
        }
        return createDownload(additionalContent, progress).subscribeOn(Schedulers.io())
                .flatMap(BackupByIdFunction.create(this, progress)).subscribeOn(Schedulers.computation())
                .flatMap(BackupApiFunction.create(backupRequest)).map(ApiResultAdapter.create(this, progress));
    }

    /**
     * Packs the directory named by backupId into ROOT_DIR/chameleon.zip, the same path the restore
     * download uses, reports stage 3 and emits that path. An IOException ends the progress stream
     * and comes back as an error Observable instead of being thrown.
     */
    Observable unzipBackup(PublishSubject<ProgressMessage> progress, String backupId) {
        final String filepathName = StoragePaths.ROOT_DIR + "/chameleon.zip";
        Observable future;
        try {
            ZipUtils.zip(backupId, filepathName);
            progress.onNext(ProgressMessage.fromResource(context, 3, R.string.backup_progress_uploading));
            future = Observable.just(filepathName);
        } catch (IOException e) {
            progress.onCompleted();
            future = Observable.error(e);
        }
        return future;
    }

    /**
     * Maps the upload reply to the new data version, saved as the stored version and returned. A
     * null or failed reply yields null with no error, so callers must check the value; either way
     * the progress stream completes here, ending stages at 4.
     */
    String onBackupResponse(PublishSubject<ProgressMessage> progress, ApiResult result) {
        String backupId;
        if (result == null || !result.isSuccess) {
            progress.onCompleted();
            backupId = null;
        } else {
            backupId = ((ChameleonBackupData) result.data).dataVersion;
            saveDataVersion(backupId);
            progress.onNext(ProgressMessage.fromResource(context, 4, R.string.progress_done));
            progress.onCompleted();
        }
        return backupId;
    }

    /**
     * Each subscription runs writeBackupFiles again on the subscribing thread; args carries the
     * additional content that becomes items.json.
     */
    private Observable<String> createDownload(String args, final PublishSubject<ProgressMessage> progress) {
        return Observable.create(DownloadSubscriber.create(this, progress, args));
    }

    /**
     * Source of the backup chain. It rebuilds CHAMELEON_DIR with conf/ (databases, items,
     * settings, theme, optional theme.zip beside it) and contacts/ (contacts.json, sos.json,
     * photo/), reporting stages 0 to 2, then emits the directory path and completes. It never
     * calls onError itself; write failures in its helpers are printed or logged and skipped.
     */
    void writeBackupFiles(PublishSubject<ProgressMessage> progress, String additionalItems, Subscriber subscriber) {
        progress.onNext(ProgressMessage.fromResource(context, 0, R.string.backup_progress_databases));
        File dir = new File(StoragePaths.CHAMELEON_DIR);
        // clean first
        MiscUtils.deleteRecursively(dir);
        dir.mkdirs();
        File confDir = new File(dir, "conf");
        confDir.mkdirs();
        // backup database
        MiscUtils.copyFile(context.getDatabasePath("launcher.db"), new File(confDir, "launcher.db"));
        MiscUtils.copyFile(context.getDatabasePath("grid6_launcher.db"), new File(confDir, "grid6_launcher.db"));
        MiscUtils.copyFile(context.getDatabasePath("LargeLauncher.db"), new File(confDir, "LargeLauncher.db"));
        // backup bought items
        progress.onNext(ProgressMessage.fromResource(context, 1, R.string.backup_progress_launcher_settings));
        // Skipped when null, so items.json exists only when the caller supplied content.
        if (additionalItems != null) {
            writeTextFile(additionalItems, new File(confDir, "items.json"));
        }
        writeTextFile(GsonUtils.toJson(SettingsManager.getInstance().getSettings()), new File(confDir, "settings.json"));
        // backup theme
        ThemeInfo theme = ThemeManager.getInstance().loadTheme();
        writeTextFile(GsonUtils.toJson(theme), new File(confDir, "theme.json"));
        // Only a DynamicTheme gets its theme directory packed as theme.zip beside conf/; a zip
        // failure is printed and the backup goes on without it, and applyThemeArchive then does
        // nothing on restore.
        if ("DynamicTheme".equals(theme.themeResName)) {
            File path = ExternalTheme.getThemeDir(context, theme);
            try {
                ZipUtils.zip(path.getAbsolutePath(), dir+"/theme.zip");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // backup widget contacts
        progress.onNext(ProgressMessage.fromResource(context, 2, R.string.backup_progress_quick_contacts));
        File contactDir = new File(dir, "contacts");
        contactDir.mkdirs();
        File photoDir = new File(contactDir, "photo");
        photoDir.mkdirs();
        List<WidgetContact> widgetContacts;
        ArrayList<QuickContact> quickContactList = new ArrayList<>();
        widgetContacts = DatabaseManager.getInstance().loadAllWidgetContacts();
        // Widget contacts whose lookup URI no longer resolves are dropped. Each photo is saved
        // under the contact's lookup key and only that file name is stored, which resolvePhotoPath
        // later looks up inside contacts/photo.
        if (!MiscUtils.isNullOrEmpty(widgetContacts)) {
            for (WidgetContact widgetContact : widgetContacts) {
                Contact contact = ContactModel.loadContact(Uri.parse(widgetContact.getLookupUri()));
                if (contact != null) {
                    QuickContact quickContact = new QuickContact();
                    Bitmap photo = ContactModel.loadContactPhoto(contact);
                    File photoFile = new File(photoDir, contact.getLookupKey());
                    // photo stays null when the contact has no photo or saving fails.
                    if (savePhoto(photo, photoFile)) {
                        quickContact.photo = photoFile.getName();
                    }
                    quickContact.name = contact.getName();
                    quickContact.widgetId = widgetContact.getAppWidgetId();
                    quickContact.number = contact.getNumber();
                    quickContactList.add(quickContact);
                }
            }
        }
        // Written even when the list is empty.
        writeTextFile(GsonUtils.toJson(quickContactList), new File(contactDir, "contacts.json"));
        // backup sos contacts
        String[] sosLookupUris = SettingsManager.getInstance().getSosContactLookupUris();
        ArrayList<QuickContact> sosContactList = new ArrayList<>();
        if (sosLookupUris != null) {
            for (String uri : sosLookupUris) {
                final Contact contact = ContactModel.loadContact(Uri.parse(uri));
                if (contact != null) {
                    final QuickContact quickContact = new QuickContact();
                    quickContact.name = contact.getName();
                    quickContact.number = contact.getNumber();
                    // A null widgetId marks an SOS entry; readContactList saves no widget row for
                    // such entries.
                    quickContact.widgetId = null;
                    final Bitmap photo = ContactModel.loadContactPhoto(contact);
                    final File photoFile = new File(photoDir, contact.getLookupKey());
                    if (savePhoto(photo, photoFile)) {
                        quickContact.photo = photoFile.getName();
                    }
                    sosContactList.add(quickContact);
                }
            }
        }
        writeTextFile(GsonUtils.toJson(sosContactList), new File(contactDir, "sos.json"));
        // The emitted directory path is the item the next step of executeRequest receives.
        subscriber.onNext(StoragePaths.CHAMELEON_DIR);
        subscriber.onCompleted();
    }

    /**
     * Writes the text as UTF-8 over any earlier content; every JSON file here goes through it. IO
     * failures are printed and swallowed, so the caller cannot tell that a file is missing.
     */
    private void writeTextFile(String additionalItems, File contactFile) {
        try {
            if (!contactFile.exists()) {
                contactFile.createNewFile();
            }
            FileOutputStream outStream = new FileOutputStream(contactFile);
            byte[] buf = additionalItems.getBytes("UTF-8");
            outStream.write(buf);
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 in memory, then writes the bytes. Returns true
     * only when the file was written; a null photo or any exception gives false.
     */
    private boolean savePhoto(Bitmap photo, File photoFile) {
        if (photo != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            try {
                photoFile.createNewFile();
                FileOutputStream fOut = new FileOutputStream(photoFile);
                byte[] bytes = stream.toByteArray();
                fOut.write(bytes);
                fOut.flush();
                fOut.close();
                stream.close();
                return true;
            } catch (Exception e) {
                Logger.debugWithPrefix("ChameleonManager", "create photo file failed", e);
            }
        }
        return false;
    }

    /**
     * Replaces local launcher state from the archive at restorePath. sos.json is imported as
     * contacts before its lookup URIs are stored in settings, so the steps must stay in this
     * order. CHAMELEON_DIR is cleared before unpacking and again at the end, so files from an
     * earlier run do not mix into this import. Returns true once done; partial failures are
     * printed or ignored.
     */
    private boolean restoreFromArchive(String restorePath) {
        File dir = new File(StoragePaths.CHAMELEON_DIR);
        MiscUtils.deleteRecursively(dir);
        // Step 1: replace database
        ZipUtils.unzip(restorePath, dir.getParentFile());
        String confDir = dir+"/conf/";
        String launcher = confDir + "launcher.db";
        DatabaseManager.replaceDatabase(context, launcher);
        String launcherGrid = confDir + "grid6_launcher.db";
        DatabaseManager.replaceDatabase(context, launcherGrid);
        DatabaseManager.getInstance().close2();
        String largeLauncher = confDir + "LargeLauncher.db";
        DatabaseManager.replaceDatabase(context, largeLauncher);
        // Step 2: replace contacts
        readContactList(dir, "contacts.json");
        List<WidgetContact> sosContacts = readContactList(dir, "sos.json");
        // Step 3: replace sos
        String[] sosLookupUris = new String[sosContacts.size()];
        for (int index = 0, i = sosContacts.size(); index < i; index++) {
            sosLookupUris[index] = sosContacts.get(index).getLookupUri();
        }
        // Step 4: restore bought items/settings/theme
        try {
            // restore bought items first
            ArrayList<String> additionalItems = GsonUtils.readJsonFile(dir+"/conf/items.json", new TypeToken<ArrayList<String>>() {}.getType());
            // Any exception in this block, from reading or applying, skips the remaining steps
            // inside it, while the theme archive step and cleanup below still run.
            AdvancedFeatures.getInstance().unlockFeatures(new HashSet<>(additionalItems));
            // restore settings
            PreferenceSettings restoredSettings = GsonUtils.readJsonFile(dir+"/conf/settings.json", PreferenceSettings.class);
            SettingsManager manager = SettingsManager.getInstance();
            if (restoredSettings == null) {
                // backup not found, use current settings as default
                restoredSettings = manager.getSettings();
            }
            manager.applySettings(restoredSettings);
            manager.setSosContactLookupUris(sosLookupUris);
            manager.save();
            // restore theme
            ThemeInfo themeInfo = GsonUtils.readJsonFile(dir+"/conf/theme.json", ThemeInfo.class);
            ThemeManager.getInstance().applyThemeWithOptions(context, themeInfo, true, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the theme.json apply, so a packed DynamicTheme takes its place, and it sits
        // outside the try, so it runs even if that block failed.
        applyThemeArchive(dir);
        MiscUtils.deleteRecursively(new File(StoragePaths.CHAMELEON_DIR));
        // Step 6: store a widget version one below the current version code
        context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putInt("valvovexWidgetVersion", MiscUtils.getVersionCode(context)-1).commit();
        return true;
    }

    /**
     * Imports one contact list file and returns widget records for entries that end up with a
     * device contact. Each entry is matched by phone number first; only when no contact has that
     * number is one created from the backed-up name, number and photo. Entries with a widget id
     * are also saved to the widget table. A missing or unreadable file gives an empty list.
     */
    private List<WidgetContact> readContactList(File dir, String filename) {
        ArrayList<WidgetContact> widgetContacts = new ArrayList<>();
        try {
            ArrayList<QuickContact> contacts =
                    GsonUtils.readJsonFile(dir + "/contacts/" + filename,
                            new TypeToken<ArrayList<QuickContact>>() {}.getType());
            if (contacts != null) {
                for (QuickContact quickContact : contacts) {
                    boolean success = true;
                    Contact contact = ContactModel.loadContactByPhone(quickContact.number);
                    if (contact == null) {
                        contact = new Contact();
                        contact.setName(quickContact.name);
                        contact.setNumber(quickContact.number);
                        // A failed save skips this entry completely, so it is neither saved nor
                        // returned.
                        success = ContactModel.saveNewContact(contact, readFileBytes(resolvePhotoPath(dir, quickContact.photo)));
                    }
                    if (success) {
                        WidgetContact widgetContact = new WidgetContact();
                        widgetContact.setAppWidgetId(quickContact.widgetId);
                        widgetContact.setLookupUri(contact.getLookupUri().toString());
                        if (quickContact.widgetId != null) {
                            DatabaseManager.getInstance().saveWidgetContact(widgetContact);
                        }
                        widgetContacts.add(widgetContact);
                    }
                }
            }
        } catch (IOException ignored) {

        }
        return widgetContacts;
    }

    /**
     * Resolves a stored photo file name inside contacts/photo and returns null for an empty name,
     * an IO error or a name whose canonical path leaves that directory. For example "abc" gives
     * .../contacts/photo/abc, while "../sos.json" canonicalizes to .../contacts/sos.json and
     * yields null.
     */
    private String resolvePhotoPath(File dir, String photo) {
        if (TextUtils.isEmpty(photo)) {
            return null;
        }
        File photoDir = new File(dir, "contacts/photo");
        try {
            // The trailing separator stops a sibling path such as contacts/photo2 from passing the
            // prefix test.
            String base = photoDir.getCanonicalPath() + File.separator;
            File photoFile = new File(photoDir, photo);
            if (photoFile.getCanonicalPath().startsWith(base)) {
                return photoFile.getPath();
            }
        } catch (IOException ignored) {

        }
        return null;
    }

    /**
     * Reads a whole file into memory in 1024-byte chunks; an empty path, a missing file or a read
     * error gives null, which is passed on as the photo bytes.
     */
    private byte[] readFileBytes(String path) {
        if (!TextUtils.isEmpty(path)) {
            File photoFile = new File(path);
            if (photoFile.exists()) {
                try {
                    FileInputStream fin = new FileInputStream(path);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = fin.read(buffer)) != -1) {
                        baos.write(buffer, 0, len);
                    }
                    byte[] bytes = baos.toByteArray();
                    fin.close();
                    baos.close();
                    return bytes;
                } catch (IOException ignored) {

                }
            }
        }
        return null;
    }

    /**
     * If the archive held theme.zip, builds a DynamicTheme ThemeInfo for this package with
     * themePath "chameleon", unzips the pack into that theme's directory and applies it; with no
     * theme.zip nothing happens.
     */
    private void applyThemeArchive(File dir) {
        File themePack = new File(dir, "theme.zip");
        if (themePack.exists()) {
            ThemeInfo theme = new ThemeInfo();
            theme.packageName = context.getPackageName();
            theme.themeResName = "DynamicTheme";
            theme.themePath = "chameleon";
            File themeDir = ExternalTheme.getThemeDir(context, theme);
            ZipUtils.unzip(themePack.getAbsolutePath(), themeDir);
            ThemeManager.getInstance().applyThemeWithOptions(context, theme, true, false);
        }
    }

    /**
     * apply writes to disk asynchronously, but the in-memory preferences change at once, so
     * getStoredDataVersion sees the new value right away.
     */
    private void saveDataVersion(String dataVersion) {
        context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE).edit()
                .putString(dataVersionKey, dataVersion).apply();
    }

    /**
     * Returns "0" when nothing has been saved, the same value the 443 reset writes.
     */
    private String getStoredDataVersion() {
        return context.getSharedPreferences(LauncherAppState.getSharedPreferencesKey(), Context.MODE_PRIVATE)
                .getString(dataVersionKey, "0");
    }

    /**
     * Collects the identifiers sent with backup and restore: the device id as backupHash and the
     * SIM operator split after its third character. Example: operator "12345" gives backupName
     * "123" and backupPath "45". With no SIM operator both stay unset.
     */
    private BackupRequest buildDeviceInfo() {
        BackupRequest entity = new BackupRequest();
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // hash
        entity.backupHash = manager.getDeviceId();
        // sim
        String imsi = manager.getSimOperator();
        if (!TextUtils.isEmpty(imsi)) {
            entity.backupName = imsi.substring(0, 3);
            entity.backupPath = imsi.substring(3);
        }
        return entity;
    }

}
