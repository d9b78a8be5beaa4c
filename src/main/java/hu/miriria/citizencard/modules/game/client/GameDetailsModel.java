/*
 * An empty model for the game details screen, adding nothing to BaseModel but a serialization id.
 */
package hu.miriria.citizencard.modules.game.client;

import hu.obratix.android.view.BaseModel;

public class GameDetailsModel extends BaseModel {

	private static final long serialVersionUID = -1666653213244135602L;

}
