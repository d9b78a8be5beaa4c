package hu.obratix.message.enumeration;

/**
 * Üzenet prioritás típusainak enumerációja.
 * @category Enumerator; MessagePriority; hu.obratix.message.enumeration
 */
public enum MessagePriority {
	/** Normál. */
	NORMAL,
	/** Sürgős. */
	URGENT;
}
