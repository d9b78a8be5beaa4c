/*
 * An empty interface that the game details activity implements.
 */
package hu.miriria.citizencard.modules.game.client;

public interface IGameDetailsView {

}
