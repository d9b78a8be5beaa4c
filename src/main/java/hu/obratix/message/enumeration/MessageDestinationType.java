package hu.obratix.message.enumeration;

/**
 * Üzenet jogosultságok típusainak enuméciója.
 * @category Enumerator; MessageDestinationType; hu.obratix.message.enumeration
 */
public enum MessageDestinationType {
	/** Broadcast üzenet. */
	BROADCAST,
	/** Egy felhasználónak szóló üzenet. */
	USER,
	/** Készletnek szóló üzenet. */
	FEED,
	/** Egy fanpage követőinek szóló üzenet. */
	FAN,
	/** Csak egy eszköznek szóló üzenet. */
	DEVICE,
	/** Kártyasablonnak szóló üzenet. */
	CARDTEMPLATE;
}
