package hu.obratix.modules.complain.rest;

import android.content.Intent;
import android.os.Bundle;

import hu.obratix.android.service.IAndroidService;
import hu.obratix.android.service.RestService;
import hu.obratix.complain.vo.ComplainAddVO;
import hu.obratix.complain.vo.ComplainCommentAddVO;
import hu.obratix.complain.vo.ComplainResponseVO;
import hu.obratix.complain.vo.ComplainVO;

import java.io.Serializable;
import java.sql.SQLException;

import org.codegist.crest.HttpException;

/**
* This class is an implementation of the {@link RestService} class.<br />
* 
* Creating the {@link Intent}'s, and handling them are defined in the methods.
* 
*/
public class ComplainServiceAndroid extends RestService implements IAndroidService {

	/**
	 * @see ComplainServiceRestMethods
	 */
	protected ComplainServiceRestMethods rmComplainService;

	/**
	 * The constructor for the class, which calls the parent class's constructor.
	 */
	public ComplainServiceAndroid() {
		// The name passed up identifies this service to RestService.
		super("ComplainService");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The proxy is fetched after super.onCreate() and before any intent is handled, because
		// every branch of handleIntent calls it.
		rmComplainService = serverAccessManager.getRestMethods(ComplainServiceRestMethods.class);
	}

	/**
	 * The main method of this class for handling the different {@link Intent}'s.
	 * <br />
	 * 
	 * Extracting the parameters from the received {@link Intent}'s, and pushing the result after
	 * the CRUD method invocation.
	 * 
	 * @return a {@link Bundle} with the appropriate result or the error message(s)
	 * 
	 * @see ComplainServiceRestMethods
	 */
	@Override
	public Bundle handleIntent(Intent intent) throws HttpException, SQLException {
		String action = intent.getAction();
		// The incoming extras double as the result: parameters stay in the bundle and CB_DATA is
		// added next to them. Every branch reads from it, so the intent must carry extras.
		Bundle resultData = intent.getExtras();

		// Action names must match those set in ComplainServiceOperations. An unknown action
		// returns the extras unchanged, with no CB_DATA.
		if ("getComplainList".equals(action)) {
			// Only this action checks the network before calling the server.
			checkNetwork(true);

			String cartegoryCode = resultData.getString("cartegoryCode");

			// The cast requires the returned list to be a Serializable implementation, or it fails
			// here.
			resultData.putSerializable("CB_DATA", (Serializable) rmComplainService.getComplainList(cartegoryCode));
		}

		if ("getComplain".equals(action)) {
			// A missing or null id arrives as -1L and is sent to the server as is.
			Long complainId = resultData.getLong("complainId", -1L);

			ComplainVO result = rmComplainService.getComplain(complainId);
			resultData.putSerializable("CB_DATA", result);
		}

		if ("addComplain".equals(action)) {
			ComplainAddVO body = (ComplainAddVO) resultData.getSerializable("body");
			ComplainResponseVO result = rmComplainService.addComplain(body);

			resultData.putSerializable("CB_DATA", result);
		}

		if ("addComplainComment".equals(action)) {
			ComplainCommentAddVO body = (ComplainCommentAddVO) resultData
					.getSerializable("body");
			ComplainResponseVO result = rmComplainService
					.addComplainComment(body);
			resultData.putSerializable("CB_DATA", result);
		}

		return resultData;
	}
}
