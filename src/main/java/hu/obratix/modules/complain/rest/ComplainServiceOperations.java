package hu.obratix.modules.complain.rest;

import android.content.Context;
import android.content.Intent;

import hu.obratix.android.service.AndroidOperations;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.complain.vo.ComplainAddVO;
import hu.obratix.complain.vo.ComplainCommentAddVO;
import hu.obratix.complain.vo.ComplainListItemVO;
import hu.obratix.complain.vo.ComplainResponseVO;
import hu.obratix.complain.vo.ComplainVO;

import java.util.List;

/**
 * This class is an extension of the {@link AndroidOperations} class, which
 * returns the {@link Intent}'s to invoke for the defined methods.
 * 
 */
public class ComplainServiceOperations extends AndroidOperations {

	/**
	 * Initializing the super class.
	 * 
	 * @param context
	 *            is the {@link Context} for the {@link AndroidOperations}
	 * 
	 * @see AndroidOperations
	 */
	public ComplainServiceOperations(Context context) {
		// pass in the intent service CLASS
		super(context, ComplainServiceAndroid.class);

	}
	/**
	 * 
	 * @param cartegoryCode
	 *            is the attribute of the rest call
	 * 
	 * @param callback
	 *            is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void getComplainList(String cartegoryCode,
			DefaultCallback<List<ComplainListItemVO>> callback) {
		// The action string must equal the one tested in ComplainServiceAndroid.handleIntent, or
		// the request produces no CB_DATA.
		Intent intent = createIntent("getComplainList", callback);

		// The key keeps the spelling "cartegoryCode"; the service reads exactly this key.
		intent.putExtra("cartegoryCode", cartegoryCode);
		// The call returns at once. The result reaches the caller only through callback.
		startService(intent);
	}

	/**
	 * 
	 * @param complainId
	 *            is the attribute of the rest call
	 * 
	 * @param callback
	 *            is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void getComplain(Long complainId, DefaultCallback<ComplainVO> callback) {
		Intent intent = createIntent("getComplain", callback);

		// A boxed Long goes through the Serializable overload. The service reads it with getLong
		// and default -1L, so a null id becomes -1L.
		intent.putExtra("complainId", complainId);

		startService(intent);
	}

	/**
	 * 
	 * @param body {@link ComplainAddVO}
	 *            
	 * @param callback
	 *            is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void addComplain(ComplainAddVO body, DefaultCallback<ComplainResponseVO> callback) {
		Intent intent = createIntent("addComplain", callback);

		// The service reads "body" back and casts it to ComplainAddVO.
		intent.putExtra("body", body);

		startService(intent);
	}

	/**
	 * 
	 * @param body {@link ComplainCommentAddVO}
	 *            
	 * @param callback
	 *            is the callback to execute after the service finish
	 * @see DefaultCallback
	 */
	public void addComplainComment(ComplainCommentAddVO body,
			DefaultCallback<ComplainResponseVO> callback) {
		Intent intent = createIntent("addComplainComment", callback);

		// The same "body" key is used as in addComplain. The action string alone tells the two
		// payloads apart.
		intent.putExtra("body", body);

		startService(intent);
	}

}
