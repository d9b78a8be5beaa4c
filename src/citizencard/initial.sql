-- Global database of the Citizen card app: assets/initial.DB, which
-- hu.obratix.localdb.DatabaseUpdateHelper copies at first start and ObratixDatabaseHelper opens.
-- Tables are those ORMLite derives from the entities' @DatabaseField columns.
-- Rebuild: rm -f src/citizencard/assets/initial.DB && sqlite3 src/citizencard/assets/initial.DB < src/citizencard/initial.sql
PRAGMA page_size = 1024;
PRAGMA user_version = 563;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

.read src/main/library.sql
CREATE TABLE `Alert` (`id` BIGINT , `subject` VARCHAR , `alertDate` BIGINT , PRIMARY KEY (`id`) ) ;
CREATE TABLE `Event` (`id` BIGINT , `name` VARCHAR , `address` VARCHAR , `information` VARCHAR , `eventDate` VARCHAR , `institution` BIGINT , PRIMARY KEY (`id`) ) ;

-- The data of this file is the server's state at initSyncDate (2014-01-01 00:00 UTC): the first
-- sync asks for the institutions and map layers changed since then.
INSERT INTO SyncVersion VALUES (1, 1388534400000);

-- Category tree. Menus look a category up as <parent code>.<code>.
INSERT INTO Category (id, code, parentCategory) VALUES
 (1, 'institution_type', NULL),
 (2, 'event_type', NULL),
 (3, 'contact_type', NULL),
 (4, 'document_type', NULL),
 (5, 'template_type', NULL),
 (101, 'school', 1),
 (102, 'atm', 1),
 (103, 'bank', 1),
 (104, 'fuel', 1),
 (105, 'nursery', 1),
 (106, 'cake_shop', 1),
 (107, 'coffee_shop', 1),
 (108, 'pleasure_ground', 1),
 (109, 'supermarket', 1),
 (110, 'drugstore', 1),
 (111, 'hairdressing_salon', 1),
 (112, 'cosmetics', 1),
 (113, 'cultural', 1),
 (114, 'tourist', 1),
 (115, 'restaurant', 1),
 (116, 'fastfood', 1),
 (117, 'college', 1),
 (118, 'dental', 1),
 (119, 'gov', 1),
 (120, 'spa', 1),
 (121, 'galery', 1),
 (122, 'pediatrician', 1),
 (123, 'pharmacy', 1),
 (124, 'doctor', 1),
 (125, 'allatorvosi_rendelok', 1),
 (126, 'playground', 1),
 (127, 'hospital', 1),
 (128, 'highschool', 1),
 (129, 'garage', 1),
 (130, 'museum', 1),
 (131, 'tobacco', 1),
 (132, 'casualty', 1),
 (133, 'kindergarten', 1),
 (134, 'parking_out', 1),
 (135, 'exchange', 1),
 (136, 'post_office', 1),
 (137, 'clinic', 1),
 (138, 'sport', 1),
 (139, 'hotel', 1),
 (140, 'social_welfare', 1),
 (141, 'chemist_on_duty', 1),
 (142, 'customer_service', 1),
 (143, 'church', 1),
 (144, 'onk_kozszolgaltato_cegek', 1),
 (145, 'keruleti_int', 1),
 (146, 'kozbiztonsagi_int', 1),
 (201, 'concert', 2),
 (202, 'exhibition', 2),
 (203, 'theater', 2),
 (204, 'family', 2),
 (205, 'sport', 2),
 (206, 'other', 2),
 (301, 'aljegyzo', 3),
 (302, 'alpolgarmester', 3),
 (303, 'jegyzo', 3),
 (304, 'kepviselo', 3),
 (305, 'polgarmester', 3),
 (306, 'polgarmesteri_kabinet', 3),
 (401, 'statue', 4),
 (501, 'drcard', 5),
 (502, 'zuglocard', 5);

-- The card; the places that accept it are the institutions of its category.
INSERT INTO CardTemplate (id, name, templateType, logo, category) VALUES (1, 'Dr.Card', 'CARD', 1001, 501);

-- One institution of the snapshot, the city hall. Ids that the local sequence hands out
-- (InstitutionCategory, BusinessHours, PoiAlbum, AlbumDocument) stay at or below the largest
-- InstitutionCategory id, which DatabaseUpdateHelper moves the sequence past.
INSERT INTO Poi (id, name, address, email, phone, fax, website, description, latitude, longitude, photo) VALUES
 (1, 'Polgármesteri Hivatal', '4024 Debrecen Piac utca 20.', 'hivatal@debrecen.example', '+36 52 511 400', NULL,
  'http://debrecen.example', 'Ügyfélszolgálat és anyakönyvi hivatal.', 47.5316, 21.6244, NULL);
INSERT INTO Institution (id, source, name, category, poi, position, subInstTitle, parent) VALUES
 (1, NULL, 'Polgármesteri Hivatal', NULL, 1, NULL, NULL, NULL);
INSERT INTO InstitutionCategory (id, institution, category) VALUES (1, 1, 119);
