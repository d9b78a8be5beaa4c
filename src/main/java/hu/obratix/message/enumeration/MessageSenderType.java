package hu.obratix.message.enumeration;

/**
 * Enumeráció, az üzenetek küldőinek típusainak definiálása.
 * @category Enumerator; MessageSenderType; hu.obratix.message.enumeration
 */
public enum MessageSenderType {
	/**
	 * Administrator felhasználó.
	 */
	ADMIN,
	/**
	 * Kliens által.
	 */
	CLIENT,
	/**
	 * Intézmény által.
	 */
	INSTITUTION,
	/**
	 * Felhasználó.
	 */
	USER;
}
