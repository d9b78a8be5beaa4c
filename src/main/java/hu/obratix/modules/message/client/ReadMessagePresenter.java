/*
 * Presenter for the read-message screen whose only real action is asking the server to delete the
 * displayed message; its lifecycle and async hooks do nothing.
 */
package hu.obratix.modules.message.client;

import android.os.Bundle;

import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.core.vo.ResponseVO;
import hu.obratix.message.vo.MessageVO;
import hu.obratix.modules.message.rest.MessageServiceOperations;

public class ReadMessagePresenter extends BasePresenter<ReadMessegeModel, MessageVO> implements IReadMessagePresenter {

	@Override public void viewResumed() {}
	@Override public void viewPaused() {}
	@Override public void readAsyncDataFinish(String result, MessageVO resp) {}
	@Override public void readAsyncDataStart(DefaultCallback<MessageVO> callback) {}
	
	private MessageServiceOperations messageOperations;
	
	@Override public void initAfterAssign() {
		// This has to run before deleteMessage, which uses these operations.
		messageOperations = new MessageServiceOperations(getContext());
	}
	
	public void deleteMessage() {
		
		// Sends the id of the message held in the model, and the callback ignores the response.
		messageOperations.deleteUserMesage(model.getMessage().getId(), new DefaultCallback<ResponseVO>() {
			@Override
			public void receiveResult(Bundle resultData, ResponseVO resp) {
				
			}
		});
		
	}

}
