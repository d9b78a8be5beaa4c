/*
 * Base background service that answers Intents by action name, returning results in the Intent's
 * own extras Bundle under CB_DATA. getPageFeed is the hook a subclass fills in.
 */
package hu.obratix.modules.facebook.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.facebook.vo.FacebookPostItem;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

import org.codegist.crest.HttpException;

public class FacebookServiceAndroid extends RestService implements IAndroidService {
    public FacebookServiceAndroid() {
    	// Async thread name
    	super("FacebookService");
    }

    @Override public void onCreate() {
        super.onCreate();
    }
    
    public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
        String action = intent.getAction();
        Bundle resultData = intent.getExtras();
        // Unknown actions return the extras unchanged; for getPageFeed the extras must be non-null
        // for putSerializable to work.
        if("getPageFeed".equals(action)) {
        	resultData.putSerializable("CB_DATA", (Serializable)getPageFeed());
        }
        return resultData;
    }

	
	protected List<FacebookPostItem> getPageFeed() throws SQLException {
		// will be overridden
		return null;
	}
  
}
