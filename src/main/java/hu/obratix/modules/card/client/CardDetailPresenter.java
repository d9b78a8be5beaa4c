/*
 * Loads and saves the credentials of the card shown by CardDetailFragment. readAsyncDataStart
 * looks for a stored Card for the current template; if one is found, it copies the credentials
 * into the model and lets the fragment's descriptor fetch the card data. loginUserCard does the
 * same with entered credentials and then creates or updates the stored Card. Results land in the
 * model's cardData, and the fragment rebuilds its pages.
 */
package hu.obratix.modules.card.client;

import android.os.Bundle;

import com.j256.ormlite.dao.Dao;

import hu.obratix.android.exception.GeneralError;
import hu.obratix.android.service.RestService;
import hu.obratix.android.util.DefaultCallback;
import hu.obratix.android.util.DialogUtil;
import hu.obratix.android.view.BasePresenter;
import hu.obratix.error.ObratixUserErrorHandler;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.card.db.Card;
import hu.miriria.vtk.jpa.vo.CardTemplateVO;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.List;

public class CardDetailPresenter extends BasePresenter<CardModel, Serializable> {

	@Override
	public void initAfterAssign() {
	}

	@Override
	public void viewResumed() {
		// nothing
	}

	@Override
	public void viewPaused() {
		// nothing
	}

	@Override
	public void readAsyncDataFinish(String action, final Serializable resp) {
		// Storing the response before onPagesChanges lets createPages pick the page set for loaded
		// data.
		model.setCardData(resp);
		((CardDetailFragment) view).onPagesChanges();
	}

	/**
	 * A szolgáltatói hibák központi kezelésére szolgál.
	 *
	 * @param errorCode a hiba
	 * @param errorDetail a hívott művelet
	 */
	@Override
	public void handleAsyncReceiveError(GeneralError errorCode, String errorDetail) {
		// An UNAUTHORIZED error shows a fixed notification asking about the password; every other
		// error goes to a newly created user error handler.
		if (errorCode == GeneralError.UNAUTHORIZED) {
			DialogUtil.showNotification(getContext(), "Nem sikerült a kártyaadat lekérdezés! Hibás a jelszava?");

		} else {
			ObratixUserErrorHandler errorHandler = new ObratixUserErrorHandler();
			errorHandler.onError(getContext(), errorCode, errorDetail);
		}
	}

	public void loginUserCard(final CardTemplateVO cardTemplate, final String user, final String pass, final String licenseNumber) {
		model.setCardUser(user);
		model.setCardPasswd(pass);
		// The credentials go into the model before the asynchronous read starts, so they are
		// already set when it returns.
		model.setCardId(licenseNumber);
		((CardDetailFragment) view).getDescriptor().readAsyncDataStart(getContext(), model.getTemplate(), user, pass, licenseNumber, new DefaultCallback<Serializable>() {

			@Override
			public void receiveResult(Bundle resultData, Serializable resp) {
				// save to db card

				try {
					model.setCardData(resp);
					CardTemplateVO cardTemplate = model.getTemplate();
					Dao<Card, Long> cardDao = localDb.getDaoImpl(Card.class);
					// At most one Card per template is kept: with none, a new one is created with
					// an id from the local sequence; otherwise the first match is updated.
					List<Card> find = cardDao.queryForEq("cardTemplate", cardTemplate.getId());
					if (find == null || find.size() <= 0) {
						Card newCard = new Card();
						newCard.setId(LocalDbSequenceGenerator.getNextLongValue(getContext()));
						newCard.setCardTemplate(cardTemplate.getId());
						newCard.setUserName(user);
						newCard.setPassword(pass);
						newCard.setCardId(licenseNumber);
						cardDao.create(newCard);
					} else {
						// update
						Card savedCard = find.get(0);
						savedCard.setUserName(user);
						savedCard.setPassword(pass);
						savedCard.setCardId(licenseNumber);
						cardDao.update(savedCard);
					}

					// refresh view
					((CardDetailFragment) view).onPagesChanges();

				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			@Override
			public boolean handleError(GeneralError errorCode, String errorDetail) {
				// Returning true after delegating tells the callback the error has been handled.
				CardDetailPresenter.this.handleAsyncReceiveError(errorCode, errorDetail);
				return true;
			}
		});
	}

	@Override
	public void readAsyncDataStart(DefaultCallback<Serializable> callback) {
		try {
			// aktuális kártya
			CardTemplateVO cardTemplate = model.getTemplate();

			Dao<Card, Long> cardDao = localDb.getDaoImpl(Card.class);
			List<Card> find = cardDao.queryForEq("cardTemplate", cardTemplate.getId());
			// Only the first stored Card for the template is used.
			if (find != null && find.size() > 0) {
				Card savedCard = find.get(0);
				String cardUser = savedCard.getUserName();
				String cardPass = savedCard.getPassword();
				String licenseId = savedCard.getCardId();

				model.setCardUser(cardUser);
				model.setCardPasswd(cardPass);
				model.setCardId(licenseId);
				((CardDetailFragment) view).getDescriptor().readAsyncDataStart(getContext(), cardTemplate, cardUser, cardPass, licenseId, callback);

				// Returning here skips the no-data reply; the descriptor's callback delivers the
				// result instead.
				return;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// return nodata
		model.setCardId(null);
		Bundle resultData = new Bundle();
		final Serializable result = new CardTemplateVO();
		resultData.putSerializable(RestService.RestAttrib.CALLBACK.name(), result);
		callback.send(1, resultData);
	}

}
