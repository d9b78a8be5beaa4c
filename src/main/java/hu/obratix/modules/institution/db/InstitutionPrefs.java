/*
 * Keeps the state of the institution database sync in preferences through the inherited ClientData
 * helpers. It stores whether a sync is running, the sync's progress counter and total, the last
 * sync time, whether the database was initialised, and the version of the copied asset database
 * together with the version before it. A sync run is bracketed by two calls. startSynchronization
 * refuses to start while the running flag is set. finishSynchronization clears the flag and the
 * progress values. Both send an EVENT_SYNC_STATUS broadcast. Pager positions are kept separately,
 * one int per parent id.
 */
package hu.obratix.modules.institution.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import hu.obratix.android.sharedprefs.ClientData;
import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.android.util.DateTimeUtil;
import hu.obratix.base.R;

/**
 * Simple preferences for the Institution db-sync stuff
 */
public class InstitutionPrefs extends ClientData<InstitutionData> {

    /**
     * Sets the start of the synchronization process. Returns false if a
     * synchronization is already running.
     */
    public boolean startSynchronization(Context context) {
        boolean canRunSync;
        // The flag is read and written under one lock on the class, so two callers in this process
        // cannot both see false and both start. The broadcast is sent only after the lock is
        // released.
        synchronized (InstitutionPrefs.class) {
            canRunSync = !isSyncInProgress(context);
            if (canRunSync) {
                setBoolean(context, InstitutionData.DB_SYNC_IN_PROGRESS, Boolean.TRUE);
            }
            else {
                System.err.println("sync already running");
            }
        }
        if (canRunSync) {
            BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_SYNC_STATUS", null));
        }
        return canRunSync;
    }
    
    /**
     * Stores the time of the last synchronization.
     */
    public void setLastSyncTime(Context context, Long timeStamp) {
        EditorWrapper<InstitutionData> editor = edit(context);
        editor.putLong(InstitutionData.LAST_SYNC, timeStamp);        
        System.err.println("LAST_SYNC:" + DateTimeUtil.formatDateTime(timeStamp) );
        editor.commit();
    }

    /**
     * Sets the end of the synchronization process
     */
    public void finishSynchronization(Context context) {
        EditorWrapper<InstitutionData> editor = edit(context);
        editor.putBoolean(InstitutionData.DB_SYNC_IN_PROGRESS, Boolean.FALSE);
        // Counter and total are reset to 0 together with the flag, so after a finished run
        // getProgressCount and getTotalCount both return 0 until setCounter or setTotalNumber is
        // called again.
        editor.putLong(InstitutionData.COUNTER, 0L);
        editor.putLong(InstitutionData.TOTAL_NUMBER, 0L);
        editor.commit();
        BroadcastHelper.sendBroadcast(context, new BroadcastEvent("EVENT_SYNC_STATUS", null));
    }

    public void setCounter(Context context, Long count) {
        EditorWrapper<InstitutionData> editor = edit(context);
        editor.putLong(InstitutionData.COUNTER, count);
        editor.commit();
    }

    public void databaseCopyDone(Context context) {
        EditorWrapper<InstitutionData> editor = edit(context);
        // Long.valueOf throws NumberFormatException if the config string is not a whole number.
        long version = Long.valueOf(context.getResources().getString(R.string.config_database_version));
        // The COPY_VERSION still stored is read before the new one is committed, so it becomes
        // BEFORE_VERSION. With 3 stored and a config value of 4, BEFORE_VERSION becomes 3 and
        // COPY_VERSION 4. On the first copy BEFORE_VERSION becomes 0, the default.
        editor.putLong(InstitutionData.BEFORE_VERSION, getAssetDbVersion(context));
        editor.putLong(InstitutionData.COPY_VERSION, version);
        editor.commit();
    }

    public void setTotalNumber(Context context, Long total) {
        EditorWrapper<InstitutionData> editor = edit(context);
        editor.putLong(InstitutionData.TOTAL_NUMBER, total);
        editor.commit();
    }

    public void setDatabaseInited(Context context) {
        EditorWrapper<InstitutionData> editor = edit(context);
        editor.putBoolean(InstitutionData.DATABASE_INITED, true);
        editor.commit();
    }

    public boolean isDatabaseInited(Context context) {
        return getBoolean(context, InstitutionData.DATABASE_INITED, false);
    }

    public boolean isSyncInProgress(Context context) {
        return getBoolean(context, InstitutionData.DB_SYNC_IN_PROGRESS, false);
    }

    public long getLastSyncTime(Context context) {
        // -1 means no sync time has been stored yet.
        return getLong(context, InstitutionData.LAST_SYNC, -1L);
    }

    public long getTotalCount(Context context) {
        return getLong(context, InstitutionData.TOTAL_NUMBER, 0L);
    }

    public long getProgressCount(Context context) {
        return getLong(context, InstitutionData.COUNTER, 0L);
    }

    public long getAssetDbVersion(Context context) {
        return getLong(context, InstitutionData.COPY_VERSION, 0L);
    }

    public long getBeforeAssetDbVersion(Context context) {
        return getLong(context, InstitutionData.BEFORE_VERSION, 0L);
    }
    
    public void setPosition(Context context, Long parentId, int currentItem){
        SharedPreferences.Editor editor = editInternal(context);
        // The key is the prefix, an underscore and the parent id, so each parent keeps its own
        // position. A null parentId gives the suffix null.
        editor.putInt(InstitutionData.PAGER_ITEM_POSITION+"_"+parentId, currentItem);
        editor.commit();
    }
    
    public int getPosition(Context context, Long parentId) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Read from the default shared preferences; -1 when nothing was stored for this parent.
        int r = prefs.getInt(InstitutionData.PAGER_ITEM_POSITION+"_"+parentId, -1);
        return r;
    }
}
