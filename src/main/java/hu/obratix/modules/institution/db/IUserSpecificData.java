package hu.obratix.modules.institution.db;

/**
 * marker interface that indicates user specific data
 */
public interface IUserSpecificData
{
}
