/*
 * The states an article can be in: draft, published, revoked, deleted.
 */
package hu.obratix.news.enumeration;

public enum ArticleStatus {

	DRAFT, PUBLISHED, REVOKED, DELETED

}
