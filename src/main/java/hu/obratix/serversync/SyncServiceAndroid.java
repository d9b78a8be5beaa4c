/*
 * Runs the whole server synchronization synchronously inside a RestService, in place of the
 * callback-based chain items. onCreate builds one CRest client and obtains from it the
 * version-check, institution, map-layer and document endpoints. handleIntent runs version check,
 * institution sync, card marker image download, map layer sync and user data upload in that order,
 * holding the service's monitor for the full run. Only the version check can stop the later steps,
 * and the USER_DATA_ONLY flag skips everything except the user data upload. Institution state
 * lives in InstitutionPrefs and map-layer state in MapLayerDbCachePrefs; both record in-progress
 * and last-sync data that survive between runs.
 */
package hu.obratix.serversync;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import hu.obratix.android.ApplicationModel;
import hu.obratix.android.http.ObratixHttpStatus;
import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.ObratixPrefs;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.CommonAndroidMethods;
import hu.obratix.android.util.CommonMethods;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.base.R;
import hu.obratix.core.enumeration.ImageSize;
import hu.obratix.core.util.SerializerUtil;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.institution.vo.InstitutionUserPrefVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.institution.vo.UpdateInstitutionUserPrefVO;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.base.rest.VersionCheckRestMethods;
import hu.obratix.modules.card.db.CardTemplate;
import hu.obratix.modules.document.rest.DocumentServiceRestMethods;
import hu.obratix.modules.institution.dao.InstitutionSyncUtil;
import hu.obratix.modules.institution.dao.InstitutionUserPrefDao;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.institution.db.InstitutionUserPref;
import hu.obratix.modules.institution.rest.InstitutionServiceRestMethods;
import hu.obratix.modules.poi.dao.MapLayerSyncUtil;
import hu.obratix.modules.poi.db.MapLayerDbCachePrefs;
import hu.obratix.modules.poi.rest.MapLayerServiceRestMethods;
import hu.obratix.modules.userprofile.db.LoginPrefs;
import hu.obratix.poi.vo.MapLayerVO;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import org.codegist.crest.CRest;
import org.codegist.crest.HttpException;

/**
 * Service Android
 * This class is the android implementation of the SyncService.
 */
public class SyncServiceAndroid extends RestService implements IAndroidService {

    /**
     * TAG of this class
     */
    private static final String TAG = "SyncServiceAndroid";


    /**
     * A program RESTfull végpontjai.
     */
    protected VersionCheckRestMethods rmVersionCheck;
    /**
     * These endpoint fields stay null until onCreate assigns them, so every sync step depends on
     * onCreate having run first.
     */
    protected InstitutionServiceRestMethods rmInstitutionService;
    protected MapLayerServiceRestMethods rmMapLayerService;
    protected DocumentServiceRestMethods rmDocumentService;


    /**
     * A manager, aki megmondja, hogy inicializálva van-e az adatbázis.
     */
    InstitutionPrefs iprefs = new InstitutionPrefs();

    /**
     * Holds the map-layer init flag, in-progress flag, last sync time and the counter and total
     * values that syncMapLayers reads and resets.
     */
    private MapLayerDbCachePrefs mapLayerPrefs = new MapLayerDbCachePrefs();

    /**
     * Instantiates a new SyncServiceAndroid object.
     */
    public SyncServiceAndroid() {
        super("SyncServiceAndroid");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A single client is created and shared by all four endpoint proxies.
        CRest createCRestClient = serverAccessManager.createCRestClient();
        this.rmVersionCheck = serverAccessManager.getRestMethods(VersionCheckRestMethods.class,
                createCRestClient);
        this.rmInstitutionService = serverAccessManager.getRestMethods(
                InstitutionServiceRestMethods.class, createCRestClient);

        this.rmMapLayerService = serverAccessManager.getRestMethods(MapLayerServiceRestMethods.class,
                createCRestClient);
        this.rmDocumentService = serverAccessManager
                .getRestMethods(DocumentServiceRestMethods.class, createCRestClient);
    }



    /**
     * Executes the synchronization.
     * <p>
     * Sequence:
     * 1) Checks the version compatibility with the Obratix Server(if not compatible it shows a dialog and stops the sync).
     * 2) Institution sync.
     * 3) Card marker image download.
     * 4) Map layer sync.
     * 5) Sending the modified user data to server.
     * Steps 1-4 are skipped if the "flags" extra is USER_DATA_ONLY.
     *
     * @param intent the intent that transfers the parameters.
     */
    @Override
    public Bundle handleIntent(Intent intent) throws HttpException,
            SQLException {

        // The same Bundle is returned unchanged as the result of the run.
        Bundle resultData = intent.getExtras();

        // A missing flag yields null; USER_DATA_ONLY.equals(null) is false, so such an intent runs
        // the full sync.
        String flags = resultData.getString("flags");

        // Locking on the service instance keeps two handleIntent calls on this object from
        // interleaving their steps.
        synchronized (this) {

        // ha a kliens nem kompatibilis a szerverrel, akkor semmi nem szinkronizálódik
        boolean success=true;

        // Perform the server sync
        if(!SyncServiceOperations.USER_DATA_ONLY.equals(flags))
        {

            // Check the versions compatibility
            if(success){
                // Only this result ever changes success; the booleans returned by syncInstitution,
                // downloadMissingDocuments and syncMapLayers are discarded, so for example a
                // failed institution sync still lets the map layers and user data be processed.
                success=checkVersionCompatibility();
            }

            // Sync the institutions
            if (success) {
                syncInstitution();
            }


            if(success){
                downloadMissingDocuments();
            }



            // sync the mapLayers
            if(success){
                syncMapLayers();
            }


        }

        // With USER_DATA_ONLY success stays true, so the upload always runs; in a full run it is
        // skipped only when the version check failed.
        if (success) {
            // Post the modified user data to server
            syncUserData();
        }



        return resultData;

        }
    }



    /**
     * Checking the Obratix Server and Client version compatibility.
     */
    private boolean checkVersionCompatibility() {
        ObratixPrefs p = new ObratixPrefs();
        // The response success flag is stored as the server-compatibility state before branching,
        // so it is updated on every check, including a failed one.
        ResponseVO resp = rmVersionCheck.checkVersion(3, p.getDeviceId(this),
                ApplicationModel.getDeviceOs(), ApplicationModel.getDeviceType());
        // Set the Compatibility information  prefs
        ObratixHttpStatus.setCompatibleWithServer(this, resp.isSuccess());

        if (!resp.isSuccess()) {

            // The error text is looked up by resource name: error code 7 looks for a string named
            // ServerError_7, and when no such resource exists the id is 0 and the plain text "7"
            // is shown instead.
            int resId = getResources().getIdentifier("ServerError_" + resp.getErrCode(), "string",
                    getPackageName());
            String error = resId != 0 ? getResources().getString(resId)
                    : String.valueOf(resp.getErrCode());

            // The warning text travels to the UI as a broadcast event, and false stops all later
            // sync steps.
            BroadcastHelper.sendBroadcast(this, new BroadcastEvent("EVENT_USER_DIALOG",
                    new String[]{"DIALOG_TYPE_WARNING", error}));
            return false;

        } else {
            return true;
        }

    }

    /**
     * Synchronizes the institution database
     */
    private boolean syncInstitution() {

        // The choice is the same as in SyncInstitutionDb: full download before the first
        // successful initialization, a change query afterwards.
        boolean dbInited = iprefs.isDatabaseInited(this);

        // A non-numeric config_area_id throws here; handleIntent does not catch it, so the rest of
        // the run does not happen.
        Long areaId = Long.parseLong(getResources().getString(R.string.config_area_id));
        boolean rv = false;
        if (!dbInited) {
            // DB ISNT INITED YET...

            Log.i(TAG, "Start download Institutions...");

            rv = getAllInstitution(areaId);
        } else {
            Log.i(TAG, "Start sync Institutions...");

            // az utolsó szinkronizáció idejét a prefs-ből vesszük
            long time = iprefs.getLastSyncTime(this);
            rv = getChangedInstitutions(areaId, time);
        }

        return rv;
    }


    /**
     * Getting all InstitutionVO objects from server.
     * This method is called when the institution database is not initialized yet.
     *
     * @param areaId    The area id.
     */
    // Az összes intézmény letöltése az adatbázisba
    protected boolean getAllInstitution(Long areaId) {
        // Nothing is requested and false is returned when iprefs.startSynchronization does not
        // grant the run; once it does, the finally block releases it on every outcome.
        boolean success = false;
        // lekérjük az intézmények adatait a REST-es server-től

        if (iprefs.startSynchronization(this)) {
            try {
                List<InstitutionVO> result = rmInstitutionService.getAllInstitution(areaId);

                InstitutionSyncUtil util = new InstitutionSyncUtil(this, iprefs);
                util.fillDatabase(localDb, result);
                // The last sync time becomes the current clock time only after the database is
                // filled, and the init flag is set last, so the next run takes the change-query
                // path.
                iprefs.setLastSyncTime(this, new Date().getTime());
                iprefs.setDatabaseInited(this);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the last sync time is reset to 0 and the init flag stays unset,
                // so the next run repeats the full download.
                iprefs.setLastSyncTime(this, 0L);
                success = false;
            } finally {
                iprefs.finishSynchronization(this);
            }
        }

        return success;
    }




    /**
     * Getting the changed InstitutionVO objects from the server.
     * This method gets the changed data(add, mod, del) from server.
     *
     * @param areaId
     * @param time
     */
    protected boolean getChangedInstitutions(Long areaId, Long time) {
        boolean success = false;

        // Guarded by the same start and finish pair as the full download; this method writes no
        // last sync time itself, and the util receives iprefs.
        if (iprefs.startSynchronization(this)) {
            try {
                List<InstitutionVO> result = rmInstitutionService
                        .getChangedInstitutions(areaId, time);

                // The log copes with a null result by printing "null" instead of a size.
                Log.i("SYNC", "server changes since " + DateTimeUtil.formatDateTime(time) + " - "
                        + (result != null ? result.size() : "null") + " change ");

                InstitutionSyncUtil util = new InstitutionSyncUtil(this, iprefs);
                util.saveInstitutions(result, localDb);

                success = true;

            } catch (Exception e) {
                e.printStackTrace();
                // hiba esetén a last sync time nem változik
            } finally {
                iprefs.finishSynchronization(this);
            }
        }

        return success;
    }


    /**
     * Synchronizes the mapLayers
     */
    private boolean syncMapLayers() {
        // Both branches return false without contacting the server when another map-layer sync is
        // marked in progress.
        boolean mapLayerDbInited = mapLayerPrefs.isDatabaseInited(this);
        boolean rv = false;
        if (!mapLayerDbInited) {
            // DB ISNT INITED YET...

            Log.i(TAG, "Start download MapLayers...");


            boolean in = mapLayerPrefs.isSyncInProgress(this);
            if (!in) {
                //Start the sync
                try {
                    // startSync marks the sync as in progress, and every path after it calls
                    // syncFinished, passing the result flag and either the current time or null on
                    // an exception.
                    mapLayerPrefs.startSync(this);
                    List<MapLayerVO> result = rmMapLayerService.getAllMapLayer();
                    MapLayerSyncUtil util = new MapLayerSyncUtil(this);
                    // The util's boolean decides both the return value and the success flag
                    // recorded with the finish time.
                    boolean s = util.fillDatabase(localDb, result);
                    mapLayerPrefs.syncFinished(this, s, new Date().getTime());
                    rv = s;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    mapLayerPrefs.syncFinished(this, false, null);
                }
            }

        } else {
            Log.i(TAG, "Start sync MapLayers...");

            boolean in = mapLayerPrefs.isSyncInProgress(this);
            // If the sync is not in progress
            if (!in) {
                //Start the sync

                try {
                    mapLayerPrefs.startSync(this);

                    // The last sync time is read only after the in-progress mark is set; a null
                    // value fails when new Date(time) unboxes it, and the catch below records that
                    // as a failed sync.
                    Long time = mapLayerPrefs.getLastSyncTime(this);


                    List<MapLayerVO> result = rmMapLayerService.getChangedMapLayers(time);

                    // The pattern is used only for the log line, producing text such as 2000:01:31
                    // 14:05.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd HH:mm");

                    Log.i("SYNC", "server changes (mapLayer) since " + sdf.format(new Date(time)) + ":"
                            + (result != null ? result.size() : "null"));
                    MapLayerSyncUtil util = new MapLayerSyncUtil(this);
                    boolean s = util.saveMapLayer(result, localDb);
                    mapLayerPrefs.syncFinished(this, s, new Date().getTime());
                    rv = s;
                } catch (Exception e) {
                    e.printStackTrace();
                    mapLayerPrefs.syncFinished(this, false, null);
                } finally {
                    // The counter and total number are reset to 0 on both outcomes, but only on
                    // this incremental path.
                    mapLayerPrefs.setCounter(this, 0L);
                    mapLayerPrefs.setTotalNumber(this, 0L);
                }
            }




        }

        return rv;
    }



    /**
     *
     * Letölti a kártyasablonok logóihoz tartozó card marker képeket, és fájlba menti őket.
     */
    private boolean downloadMissingDocuments() {
        // Gathers the logo id of every card template, including null ids as the templates return
        // them, and requests all card marker images in one call. SerializerUtil splits the
        // returned stream into parts, and each part is written to the file for its id. An
        // IOException while writing one file is logged and only that file is skipped, so success
        // is still true when some files fail.
        boolean success=false;
        try {
            Dao<CardTemplate, Long> daoCardTemplate = localDb.getDaoImpl(CardTemplate.class);
            List<CardTemplate> queryForAll = daoCardTemplate.queryForAll();
            ArrayList<Long> cardTemplateLogoIds = new ArrayList<Long>();
            for (CardTemplate cardTemplate : queryForAll) {
                Long localId = cardTemplate.getLogo();

                cardTemplateLogoIds.add(localId);
            }


            // handlePart appends the absolute path of each saved file to this list through its
            // result parameter.
            final List<String> files=new ArrayList<String>();
            final InputStream ret=rmDocumentService.getImagesByIds(ImageSize.CARD_MARKER, cardTemplateLogoIds);

            SerializerUtil.getParts(ret, new SerializerUtil.CallBack(){
                @Override
                public void handlePart(long id, byte[] part, List<String> result) {
                    File file = CommonAndroidMethods.getImageDocumentFile(SyncServiceAndroid.this,
                            ImageSize.CARD_MARKER, id);

                    try {
                        CommonMethods.bytesToFile(file, part);
                        Log.i("Save image to file:", "Save image to file: " + file.getAbsolutePath());
                        result.add(file.getAbsolutePath());

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }, files);



            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            ResponseVO r = new ResponseVO("failure");

        }
        return success;
    }

    /**
     * A bufferelt user data syncerje
     *
     */
    private boolean syncUserData() {

        // When no user is logged in, nothing is sent and false is returned.
        LoginPrefs prefs = new LoginPrefs();
        boolean userLoggedIn = prefs.isUserLoggedIn(this);
        boolean res = false;

        try {
            if (userLoggedIn) {

                Dao<InstitutionUserPref, Long> daoImpl = localDb
                        .getDaoImpl(InstitutionUserPref.class);
                List<InstitutionUserPref> queryForAll = daoImpl.queryForAll();
                ArrayList<InstitutionUserPrefVO> list = new ArrayList<InstitutionUserPrefVO>();
                // Only rows with a non-null last modification time are uploaded, since these are
                // the locally changed preferences.
                for (InstitutionUserPref c : queryForAll) {
                    if (c.getLastModTime() != null) {
                        InstitutionUserPrefVO institutionUserPrefVO = InstitutionUserPrefDao
                                .toInstitutionUserPrefVO(c, 0L);
                        list.add(institutionUserPrefVO);
                    }
                }


                // post modified user data
                UpdateInstitutionUserPrefVO result = rmInstitutionService
                        .updateInstitutionUserPreferences(list);

                // a szerver által visszaadott változások mentése a helyi adatbázisba
                queryForAll = daoImpl.queryForAll();
                // The table is queried again after the upload and keyed by institution id, so each
                // server change finds its local row; if two rows share an institution, the last
                // one read wins.
                final HashMap<Long, InstitutionUserPref> map = new HashMap<Long, InstitutionUserPref>();
                for (InstitutionUserPref c : queryForAll) {
                    map.put(c.getInstitution(), c);
                }

                // Each server change is applied in its own transaction; an SQLException in one is
                // logged and the remaining changes are still applied.
                for (final InstitutionUserPrefVO s : result.getChangeList()) {
                    try {

                        TransactionManager.callInTransaction(localDb.getDatabaseConnectionSource(),
                                new Callable<Void>() {

                                    public Void call() throws Exception {
                                        Long id = s.getInstitution();
                                        InstitutionUserPref c = map.get(id);
                                        // A row created from server data gets a null modification
                                        // time, so the next upload does not send it back as a
                                        // local change.
                                        if (c == null) {
                                            c = new InstitutionUserPref();
                                            c.setInstitution(id);
                                            c.setLastModTime(null);
                                        }
                                        if (c.getVisibility() != s.getVisibility()) {
                                            c.setVisibility(s.getVisibility());
                                        }

                                        // New rows take their id from LocalDbSequenceGenerator and
                                        // are inserted; rows already stored are updated in place.
                                        if (c.getId() == null) {
                                            c.setId(LocalDbSequenceGenerator.getNextLongValue(
                                                    SyncServiceAndroid.this));

                                            daoImpl.create(c);
                                        } else {
                                            daoImpl.update(c);
                                        }

                                        return null;
                                    }
                                });

                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // true is set after the loop even if single transactions failed, since those
                // errors are caught inside it.
                res = true;



            }
        } catch (Exception ex) {

            // A failure while querying or posting ends the upload with false, and no server change
            // is applied.
            ex.printStackTrace();
            res = false;
        }

        return res;

    }

}
