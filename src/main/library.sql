-- Tables of the library's entities (hu.obratix.*), which both apps' global databases hold; read by
-- src/<app>/initial.sql with sqlite3's .read, run from the project's root.
CREATE TABLE `SyncVersion` (`id` BIGINT , `initSyncDate` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `Category` (`id` BIGINT , `code` VARCHAR NOT NULL , `parentCategory` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `CardTemplate` (`id` BIGINT , `name` VARCHAR , `templateType` VARCHAR , `logo` BIGINT , `category` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `Institution` (`id` BIGINT , `source` VARCHAR , `name` VARCHAR NOT NULL , `category` VARCHAR , `poi` BIGINT NOT NULL , `position` BIGINT , `subInstTitle` VARCHAR , `parent` BIGINT , PRIMARY KEY (`id`) , UNIQUE (`id`,`source`) ) ;
CREATE TABLE `InstitutionCategory` (`id` BIGINT , `institution` BIGINT NOT NULL , `category` BIGINT NOT NULL , PRIMARY KEY (`id`) ) ;
CREATE TABLE `InstitutionContact` (`id` BIGINT , `contactName` VARCHAR , `contactType` VARCHAR , `contactEmail` VARCHAR , `contactPhone` VARCHAR , `institution` BIGINT , `photo` BIGINT , `category` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `BusinessHours` (`id` BIGINT , `day` VARCHAR , `openFrom` INTEGER , `openTo` INTEGER , `poi` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `Poi` (`id` BIGINT , `name` VARCHAR , `address` VARCHAR , `email` VARCHAR , `phone` VARCHAR , `fax` VARCHAR , `website` VARCHAR , `description` VARCHAR , `latitude` DOUBLE PRECISION , `longitude` DOUBLE PRECISION , `photo` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `Album` (`id` BIGINT , `name` VARCHAR , PRIMARY KEY (`id`) ) ;
CREATE TABLE `PoiAlbum` (`id` BIGINT , `poi` BIGINT NOT NULL , `album` BIGINT NOT NULL , PRIMARY KEY (`id`) ) ;
CREATE TABLE `AlbumDocument` (`id` BIGINT , `album` BIGINT NOT NULL , `document` BIGINT NOT NULL , PRIMARY KEY (`id`) ) ;
CREATE TABLE `MapLayer` (`id` BIGINT , `name` VARCHAR , `category` VARCHAR , `description` VARCHAR , `markerIcon` BIGINT , `borderColor` VARCHAR , `fillColor` VARCHAR , PRIMARY KEY (`id`) ) ;
CREATE TABLE `MapLayerPoint` (`id` BIGINT , `layer` BIGINT NOT NULL , `latitude` DOUBLE PRECISION , `longitude` DOUBLE PRECISION , PRIMARY KEY (`id`) ) ;
