-- Global database of the NFL app: assets/initial.DB, which hu.obratix.nfl.localdb.DatabaseUpdateHelper
-- copies at first start and AssetDatabaseHelper opens.
-- Tables are those ORMLite derives from the entities' @DatabaseField columns.
-- Rebuild: rm -f src/nfl/assets/initial.DB && sqlite3 src/nfl/assets/initial.DB < src/nfl/initial.sql
PRAGMA page_size = 1024;
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('en_US');

-- The library sync (hu.obratix.serversync.SyncServiceAndroid) fills its institutions, map layers and card templates.
.read src/main/library.sql
CREATE TABLE `Team` (`id` BIGINT , `name` VARCHAR NOT NULL , `description` VARCHAR , `photo` BIGINT , PRIMARY KEY (`id`) ) ;

INSERT INTO SyncVersion VALUES (1, 1388534400000);

-- News categories; the menus look them up as article_type.<code>, the favourites list by id 2006596.
INSERT INTO Category (id, code, parentCategory) VALUES
 (2006593, 'article_type', NULL),
 (2006594, 'team_news', 2006593),
 (2006595, 'blog_news', 2006593),
 (2006596, 'favorite_news', 2006593);

-- The league's teams. Team news are asked for by these names. Listed by name, the order of the
-- string-array skin_image_names (one skin per team, then the default skin).
INSERT INTO Team (id, name, description, photo) VALUES
 (1, 'Arizona Cardinals', NULL, NULL),
 (2, 'Atlanta Falcons', NULL, NULL),
 (3, 'Baltimore Ravens', NULL, NULL),
 (4, 'Buffalo Bills', NULL, NULL),
 (5, 'Carolina Panthers', NULL, NULL),
 (6, 'Chicago Bears', NULL, NULL),
 (7, 'Cincinnati Bengals', NULL, NULL),
 (8, 'Cleveland Browns', NULL, NULL),
 (9, 'Dallas Cowboys', NULL, NULL),
 (10, 'Denver Broncos', NULL, NULL),
 (11, 'Detroit Lions', NULL, NULL),
 (12, 'Green Bay Packers', NULL, NULL),
 (13, 'Houston Texans', NULL, NULL),
 (14, 'Indianapolis Colts', NULL, NULL),
 (15, 'Jacksonville Jaguars', NULL, NULL),
 (16, 'Kansas City Chiefs', NULL, NULL),
 (17, 'Miami Dolphins', NULL, NULL),
 (18, 'Minnesota Vikings', NULL, NULL),
 (19, 'New England Patriots', NULL, NULL),
 (20, 'New Orleans Saints', NULL, NULL),
 (21, 'New York Giants', NULL, NULL),
 (22, 'New York Jets', NULL, NULL),
 (23, 'Oakland Raiders', NULL, NULL),
 (24, 'Philadelphia Eagles', NULL, NULL),
 (25, 'Pittsburgh Steelers', NULL, NULL),
 (26, 'San Diego Chargers', NULL, NULL),
 (27, 'San Francisco 49ers', NULL, NULL),
 (28, 'Seattle Seahawks', NULL, NULL),
 (29, 'St. Louis Rams', NULL, NULL),
 (30, 'Tampa Bay Buccaneers', NULL, NULL),
 (31, 'Tennessee Titans', NULL, NULL),
 (32, 'Washington Redskins', NULL, NULL);
