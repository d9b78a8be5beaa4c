/*
 * Kinds of stored document, such as pictures, catalogs, contracts or attachments, as exposed by
 * IDocument.getType.
 */
package hu.obratix.core.enumeration;

public enum DocumentType {
	CATALOG, TEMPLATE_PICTURE, CARD_PICTURE, CATALOG_PICTURE, PROFILE_PICTURE, BRAND_PICTURE,
	COUPON_GROUP_PICTURE, COUPON_PICTURE, CONTRACT, PICTURE, ARTICLE, STATUTE, OTHER, EVENT_DESC, INST_DESC, 
	ATTACHMENT;
}
