/*
 * Writes a synced list of institutions, with their points of interest, contacts, categories,
 * opening hours and albums, into the local SQLite database. There are two paths. fillDatabase
 * bulk-inserts every row through raw DatabaseUtils.InsertHelper objects inside a single SQLite
 * transaction. It caches each table's column indexes in the int fields before the loop and stores
 * localDb for insertPoiAlbum to use. saveInstitutions instead goes through ORMLite DAOs: it sorts
 * the list by the POI's last-modification time and runs each institution in its own transaction,
 * either upserting it and replacing its child rows or deleting it. Both paths report progress
 * through InstitutionPrefs, and link-table ids come from LocalDbSequenceGenerator.
 */
package hu.obratix.modules.institution.dao;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.misc.TransactionManager;

import hu.obratix.android.util.BroadcastEvent;
import hu.obratix.android.util.BroadcastHelper;
import hu.obratix.institution.vo.BusinessHoursVO;
import hu.obratix.institution.vo.InstitutionContactVO;
import hu.obratix.institution.vo.InstitutionVO;
import hu.obratix.localdb.ILocalDb;
import hu.obratix.localdb.LocalDbSequenceGenerator;
import hu.obratix.modules.institution.db.BusinessHours;
import hu.obratix.modules.institution.db.Institution;
import hu.obratix.modules.institution.db.InstitutionCategory;
import hu.obratix.modules.institution.db.InstitutionContact;
import hu.obratix.modules.institution.db.InstitutionPrefs;
import hu.obratix.modules.poi.db.Album;
import hu.obratix.modules.poi.db.AlbumDocument;
import hu.obratix.modules.poi.db.Poi;
import hu.obratix.modules.poi.db.PoiAlbum;
import hu.obratix.poi.vo.AlbumVO;
import hu.obratix.poi.vo.PoiDetailsVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

public class InstitutionSyncUtil {

	private Context context;
	private InstitutionPrefs prefs;

	public InstitutionSyncUtil(Context context, InstitutionPrefs prefs){
		this.context = context;
		this.prefs = prefs;
	}
	
	/**
	 * Column positions for the Institution table, set by fillDatabase before any insert method
	 * runs; every insert method binds through these fields, so they must be filled first.
	 */
	private int inst_id;
	private int inst_name;
	private int inst_position;
	private int inst_subInstTitle;
	private int inst_poi;
	private int inst_parent;
	
	/**
	 * Poi table column positions, cached the same way.
	 */
	private int poi_id;
	private int poi_name; 
	private int poi_address; 
	private int poi_email; 
	private int poi_phone;
	private int poi_fax; 
	private int poi_website; 
	private int poi_description; 
	private int poi_latitude; 
	private int poi_longitude; 
	private int poi_photo;

	/**
	 * InstitutionContact table column positions.
	 */
	private int contact_id;
	private int contact_contactName;
	private int contact_contactType;
	private int contact_contactEmail;
	private int contact_contactPhone;
	private int contact_institution;
	private int contact_photo;

	private int album_id;
	private int album_name;

	/**
	 * BusinessHours table column positions.
	 */
	private int businessHoursVO_id;
	private int businessHoursVO_day;
	private int businessHoursVO_openFrom ;
	private int businessHoursVO_openTo ;
	private int businessHoursVO_poi;

	/**
	 * Link-table column positions for AlbumDocument, PoiAlbum and InstitutionCategory follow.
	 */
	private int albumdocument_id;
	private int albumdocument_album;
	private int albumdocument_document;

	private int poialbum_id;
	private int poialbum_album;
	private int poialbum_poi;
	
	private int ic_id;
	private int ic_category;
	private int ic_institution;

	/**
	 * Plain inserts only, with no lookup of existing rows. Institution, Poi, contact and album
	 * rows keep their VO ids, while category, link and opening-hours rows get generated ids. Each
	 * VO needs a non-null poi, contact list, album list and business-hours list. Categories may be
	 * null.
	 */
	public void fillDatabase(final ILocalDb localDb, final List<InstitutionVO> insts){
		// insertPoiAlbum looks up existing ids through this field
		this.localDb = localDb;
		final OrmLiteSqliteOpenHelper helper = localDb.getDatabaseHelper();
		SQLiteDatabase writeableDb = helper.getWritableDatabase();
		DatabaseUtils.InsertHelper iH = null, icH = null, poiH = null, contactH = null, businessHoursVOH = null, albumH = null, poiAlbumH = null, albumDocumentH = null;
		try{
			// Total is stored up front so progress can be shown as counter out of total.
			prefs.setTotalNumber(context, Integer.valueOf(insts.size()).longValue());
			// Create Insert Helpers
			iH = new DatabaseUtils.InsertHelper(writeableDb, "Institution");

			// Save column indexes
			inst_id = iH.getColumnIndex("id");
			inst_name = iH.getColumnIndex("name");
			inst_position = iH.getColumnIndex("position");
			inst_subInstTitle = iH.getColumnIndex("subInstTitle");
			inst_poi = iH.getColumnIndex("poi");
			inst_parent = iH.getColumnIndex("parent");

			icH = new DatabaseUtils.InsertHelper(writeableDb, "InstitutionCategory");

			ic_id = icH.getColumnIndex("id");
			ic_institution = icH.getColumnIndex("institution");
			ic_category = icH.getColumnIndex("category");

			poiH = new DatabaseUtils.InsertHelper(writeableDb, "Poi");

			poi_id = poiH.getColumnIndex("id");
			poi_name = poiH.getColumnIndex("name"); 
			poi_address = poiH.getColumnIndex("address"); 
			poi_email = poiH.getColumnIndex("email"); 
			poi_phone = poiH.getColumnIndex("phone");
			poi_fax = poiH.getColumnIndex("fax"); 
			poi_website = poiH.getColumnIndex("website"); 
			poi_description = poiH.getColumnIndex("description"); 
			poi_latitude = poiH.getColumnIndex("latitude"); 
			poi_longitude = poiH.getColumnIndex("longitude"); 
			poi_photo = poiH.getColumnIndex("photo"); 

			contactH = new DatabaseUtils.InsertHelper(writeableDb, "InstitutionContact");

			contact_id = contactH.getColumnIndex("id");
			contact_contactName = contactH.getColumnIndex("contactName");
			contact_contactType = contactH.getColumnIndex("contactType");
			contact_contactEmail = contactH.getColumnIndex("contactEmail");
			contact_contactPhone = contactH.getColumnIndex("contactPhone");
			contact_institution = contactH.getColumnIndex("institution");
			contact_photo = contactH.getColumnIndex("photo");

			businessHoursVOH = new DatabaseUtils.InsertHelper(writeableDb, "BusinessHours");

			businessHoursVO_id = businessHoursVOH.getColumnIndex("id");
			businessHoursVO_openFrom = businessHoursVOH.getColumnIndex("openFrom");
			businessHoursVO_openTo = businessHoursVOH.getColumnIndex("openTo");
			businessHoursVO_poi = businessHoursVOH.getColumnIndex("poi");
			businessHoursVO_day = businessHoursVOH.getColumnIndex("day");

			albumH = new DatabaseUtils.InsertHelper(writeableDb, "Album");
			album_id = albumH.getColumnIndex("id");
			album_name = albumH.getColumnIndex("name");

			poiAlbumH = new DatabaseUtils.InsertHelper(writeableDb, "PoiAlbum");
			poialbum_id = poiAlbumH.getColumnIndex("id");
			poialbum_poi = poiAlbumH.getColumnIndex("poi");
			poialbum_album = poiAlbumH.getColumnIndex("album");

			albumDocumentH = new DatabaseUtils.InsertHelper(writeableDb, "AlbumDocument");
			albumdocument_id = albumDocumentH.getColumnIndex("id");
			albumdocument_document = albumDocumentH.getColumnIndex("document");
			albumdocument_album = albumDocumentH.getColumnIndex("album");

			// Everything goes in one transaction. An exception anywhere skips
			// setTransactionSuccessful, so endTransaction rolls back the whole batch, and the
			// exception goes on to the caller.
			writeableDb.beginTransaction();
			// Insert the records			
			for(int c = 0; c < insts.size(); c++){
				// Progress is written every tenth item. For 25 institutions the counter is set at
				// 0, 10 and 20, and this method never writes a final value.
				if(c % 10 == 0){
					prefs.setCounter(context, Integer.valueOf(c).longValue());
				}
				InstitutionVO i = insts.get(c);
				// Insert Institution
				insertInstitution(iH, i);

				// Insert Poi
				insertPoi(poiH, i.getPoi());

				// Insert Contacts
				for(InstitutionContactVO contact : i.getContacts()){
					// Contacts are linked by the VO's institution id, which is also the id the
					// institution row was just inserted with.
					insertContact(contactH, contact, i.getId());
				}
				
				// Insert Categories
				if(i.getCategories() != null){
					for(Long category : i.getCategories()){
						insertCategory(icH, category, i.getId());
					}
				}
						
				// Insert Albums and Business Hours
				for(AlbumVO album : i.getPoi().getAlbums()){
					insertAlbum(albumH, album);
					// The link row ties the album to this institution's POI id, not to the
					// institution.
					insertPoiAlbum(poiAlbumH, album.getId(), i.getPoi().getId());
					
					for(Long albumDocument : album.getDocuments()){
						// One link row per document id, all pointing at the album id from the VO.
						insertAlbumDocument(albumDocumentH, album.getId(), albumDocument);
					}
				}

				for(BusinessHoursVO businessHoursVO : i.getPoi().getBusinessHours()){
					insertBusinessHours(businessHoursVOH, businessHoursVO, i.getPoi().getId());
				}
				
			}
			// Reached only if every insert in the loop returned normally.
			writeableDb.setTransactionSuccessful();
		}catch(Exception e){
			e.printStackTrace();
			// Wrapping in RuntimeException lets the caller get the failure without a checked
			// exception on the signature.
			throw new RuntimeException("Failed to fill the institution database", e);
		}finally{
			// Helpers are closed before the transaction ends. The finally block runs even when
			// setup failed partway, so some helpers may still be null.
			closeHelpers(iH, icH, poiH, contactH, businessHoursVOH, albumH, poiAlbumH, albumDocumentH);
			writeableDb.endTransaction();
		}
	}

	/**
	 * Null entries are skipped because an exception during setup leaves the helpers after the
	 * failing one unassigned.
	 */
	private void closeHelpers(DatabaseUtils.InsertHelper... helpers){
		for(DatabaseUtils.InsertHelper h : helpers){
			if(h != null)
				h.close();
		}
	}

	/**
	 * prepareForInsert clears the previous row's bindings. An optional column that isn't bound
	 * here is therefore stored as NULL rather than inheriting the last institution's value.
	 */
	private void insertInstitution(DatabaseUtils.InsertHelper iH, InstitutionVO i){
		iH.prepareForInsert();
		iH.bind(inst_id, i.getId().longValue());
		iH.bind(inst_name, i.getName());
		if(i.getPosition() != null)
			iH.bind(inst_position, i.getPosition().longValue());
		if(i.getSubInstTitle() != null)
			iH.bind(inst_subInstTitle, i.getSubInstTitle());
		// Uses the POI id, so the Institution row points at the Poi row that insertPoi writes
		// next.
		iH.bind(inst_poi, i.getPoi().getId().longValue());
		if(i.getParent() != null)
			iH.bind(inst_parent, i.getParent().longValue());

		iH.execute();
	}

	/**
	 * Every optional field is guarded, so only the id must be present. Latitude and longitude are
	 * stored as doubles.
	 */
	private void insertPoi(DatabaseUtils.InsertHelper poiH, PoiDetailsVO p) {
		poiH.prepareForInsert();
		poiH.bind(poi_id, p.getId().longValue());
		if(p.getName() != null)
			poiH.bind(poi_name, p.getName() );
		if(p.getAddress() != null)
			poiH.bind(poi_address, p.getAddress());
		if(p.getEmail() != null)
			poiH.bind(poi_email, p.getEmail());
		if(p.getPhone() != null)
			poiH.bind(poi_phone, p.getPhone());
		if(p.getFax() != null)
			poiH.bind(poi_fax, p.getFax());
		if(p.getWebsite() != null)
			poiH.bind(poi_website, p.getWebsite());
		if(p.getDescription() != null)
			poiH.bind(poi_description, p.getDescription());
		if(p.getLatitude() != null)
			poiH.bind(poi_latitude, p.getLatitude().doubleValue());
		if(p.getLongitude() != null)
			poiH.bind(poi_longitude, p.getLongitude().doubleValue());
		if(p.getPhoto() != null)
			poiH.bind(poi_photo, p.getPhoto().longValue());

		poiH.execute();
	}

	/**
	 * instId comes from the enclosing institution, not from the contact VO. A null instId leaves
	 * the institution column NULL.
	 */
	private void insertContact(DatabaseUtils.InsertHelper contactH, InstitutionContactVO contact, Long instId){
		contactH.prepareForInsert();
		contactH.bind(contact_id, contact.getId().longValue());
		contactH.bind(contact_contactName, contact.getContactName());
		if(contact.getContactType() != null)
			contactH.bind(contact_contactType, contact.getContactType());
		if(contact.getContactEmail() != null)
			contactH.bind(contact_contactEmail, contact.getContactEmail());
		if(contact.getContactPhone() != null)
			contactH.bind(contact_contactPhone, contact.getContactPhone());
		if(instId != null)
			contactH.bind(contact_institution, instId.longValue());
		if(contact.getPhoto() != null)
			contactH.bind(contact_photo, contact.getPhoto().longValue());

		contactH.execute();
	}

	/**
	 * The row id comes from the sequence generator without checking for an existing row, unlike
	 * insertPoiAlbum.
	 */
	private void insertCategory(DatabaseUtils.InsertHelper icH, Long category, Long instId){
		icH.prepareForInsert();
		long id = LocalDbSequenceGenerator.getNextLongValue(context);
		icH.bind(ic_id, id);
		icH.bind(ic_category, category.longValue());
		icH.bind(ic_institution, instId.longValue());
		icH.execute();
	}

	/**
	 * The album keeps its VO id, so the same album id appearing under two POIs would insert a
	 * second row with that id.
	 */
	private void insertAlbum(DatabaseUtils.InsertHelper albumH, AlbumVO album) {
		albumH.prepareForInsert();
		albumH.bind(album_id, album.getId().longValue());
		albumH.bind(album_name, album.getName());

		albumH.execute();
	}

	/**
	 * Relies on the localDb field, which fillDatabase sets before calling this method.
	 */
	private void insertPoiAlbum(DatabaseUtils.InsertHelper poiAlbumH, Long albumId, Long poiId) throws SQLException{
		poiAlbumH.prepareForInsert();
		long id = LocalDbSequenceGenerator.getNextLongValue(context);
		Dao<PoiAlbum, Long> poiAlbumDao = localDb.getDaoImpl(PoiAlbum.class);
		
		// Probes the sequence until a free id is found. If ids 5 and 6 already exist and the
		// generator yields 5, it tries 6, then 7, and binds 7.
		PoiAlbum pa = poiAlbumDao.queryForId(id);
		while(pa != null){
			id = LocalDbSequenceGenerator.getNextLongValue(context);
			pa = poiAlbumDao.queryForId(id);
		}

		poiAlbumH.bind(poialbum_id, id);
		poiAlbumH.bind(poialbum_poi, poiId.longValue());
		poiAlbumH.bind(poialbum_album, albumId.longValue());

		poiAlbumH.execute();
	}
	
	/**
	 * The row id is taken from the generator with no existence check.
	 */
	private void insertAlbumDocument(DatabaseUtils.InsertHelper albumDocumentH, Long albumId, Long documentId){
		albumDocumentH.prepareForInsert();

		albumDocumentH.bind(albumdocument_id, LocalDbSequenceGenerator.getNextLongValue(context));
		albumDocumentH.bind(albumdocument_document, documentId.longValue());
		albumDocumentH.bind(albumdocument_album, albumId.longValue());

		albumDocumentH.execute();
	}

	/**
	 * openFrom, openTo and day must be non-null because they are unboxed or stringified. The day
	 * is stored as its toString() text.
	 */
	private void insertBusinessHours(DatabaseUtils.InsertHelper businessHoursVOH, BusinessHoursVO businessHoursVO, Long poiId) {
		businessHoursVOH.prepareForInsert();

		businessHoursVOH.bind(businessHoursVO_id, LocalDbSequenceGenerator.getNextLongValue(context));
		businessHoursVOH.bind(businessHoursVO_openFrom, businessHoursVO.getOpenFrom().intValue());
		businessHoursVOH.bind(businessHoursVO_openTo, businessHoursVO.getOpenTo().intValue());
		if(poiId != null)
			businessHoursVOH.bind(businessHoursVO_poi, poiId.longValue());
		businessHoursVOH.bind(businessHoursVO_day, businessHoursVO.getDay().toString());

		businessHoursVOH.execute();
	}

	/**
	 * Set only by fillDatabase; saveInstitutions works from its own parameter instead.
	 */
	ILocalDb localDb;
	/**
	 * Incremental sync. Each institution commits on its own, so a failure part way through keeps
	 * the earlier items and leaves the last sync time at the last one that committed. The input
	 * list is sorted in place.
	 */
	public void saveInstitutions(final List<InstitutionVO> list, final ILocalDb localDb) throws SQLException{
		prefs.setTotalNumber(context, Integer.valueOf(list.size()).longValue());
		final Dao<Institution, Long> instDao = localDb.getDaoImpl(Institution.class);
		final Dao<Poi, Long> poiDao = localDb.getDaoImpl(Poi.class);

		final Dao<InstitutionContact, Long> contactDao = localDb.getDaoImpl(InstitutionContact.class);
		final Dao<InstitutionCategory, Long> instCatDao = localDb.getDaoImpl(InstitutionCategory.class);
		final Dao<BusinessHours, Long> businessHoursDao = localDb.getDaoImpl(BusinessHours.class);
		final Dao<Album, Long> albumDao = localDb.getDaoImpl(Album.class);
		final Dao<PoiAlbum, Long> poiAlbumDao = localDb.getDaoImpl(PoiAlbum.class);
		final Dao<AlbumDocument, Long> albumDocumentDao = localDb.getDaoImpl(AlbumDocument.class);

		// Ascending by POI last-modification time, so the last sync time stored after each item
		// only moves forward. Every item needs a non-null poi and lastModTime.
		Collections.sort(list, new Comparator<InstitutionVO>(){
			@Override
			public int compare(InstitutionVO lhs, InstitutionVO rhs) {
				return lhs.getPoi().getLastModTime().compareTo(rhs.getPoi().getLastModTime());
			}
		});
		for(int c = 0; c < list.size(); c++){
			// Every twentieth item broadcasts an EVENT_TOAST with c/total. For 45 items that
			// happens at 0, 20 and 40.
			if(c % 20 == 0){
				BroadcastHelper.sendBroadcast(
						context, 
						new BroadcastEvent(
								"EVENT_TOAST",
								"Szinkronizálás ("+c+"/"+list.size()+")"));
			}
			// Final copies so the anonymous Callable can read the loop index and item.
			final int i = c;
			final InstitutionVO vo = list.get(i);
			TransactionManager.callInTransaction(localDb.getDatabaseConnectionSource(), new Callable<Void>(){

				@Override
				public Void call() throws Exception {
					if(i % 10 == 0){
						prefs.setCounter(context, Integer.valueOf(i).longValue());
						System.out.println(i);
					}
					// The counter is reset to 0 at the last item, so after a complete run it reads
					// 0 rather than the final multiple of ten.
					if(i == list.size()-1){
						prefs.setCounter(context, 0l);
					}
					if(!vo.getDeleted()){
						// Upsert: an existing row is reused and updated, otherwise a new one is
						// created with the VO's id.
						Institution inst = instDao.queryForId(vo.getId());
						boolean newInst = false;
						if(inst == null){
							inst = new Institution();
							inst.setId(vo.getId());
							newInst = true;
						}
						inst.setName(vo.getName());
						inst.setPosition(vo.getPosition());
						inst.setSubInstTitle(vo.getSubInstTitle());
						// Parent is only overwritten when the VO carries one, so a stored parent
						// survives an update without a parent.
						if(vo.getParent() != null){
							inst.setParent(vo.getParent());
						}
						if(vo.getPoi() != null){
							PoiDetailsVO pVo = vo.getPoi();
							Poi p = poiDao.queryForId(pVo.getId());
							boolean newPoi = false;
							if(p == null){
								newPoi = true;
								p = new Poi();
								p.setId(pVo.getId());
							}
							p.setAddress(pVo.getAddress());
							p.setDescription(pVo.getDescription());
							p.setEmail(pVo.getEmail());
							p.setFax(pVo.getFax());
							p.setWebsite(pVo.getWebsite());
							p.setLatitude(pVo.getLatitude());
							p.setLongitude(pVo.getLongitude());
							p.setName(pVo.getName());
							p.setPhone(pVo.getPhone());
							p.setPhoto(pVo.getPhoto());

							if(newPoi){
								poiDao.create(p);
							}else{
								poiDao.update(p);
							}
							// Opening hours are replaced wholesale. The old rows must be deleted
							// first because handleBusinessHours creates rows with the VO ids,
							// which would collide with rows kept from an earlier sync.
							deleteBussinessHours(businessHoursDao, p.getId());
							if(pVo.getBusinessHours() != null){
								for(BusinessHoursVO bVo : pVo.getBusinessHours()){
									handleBusinessHours(bVo, businessHoursDao, p);
								}
							}
							// Albums, their documents and link rows are dropped before being
							// recreated, for the same reason: handleAlbum creates albums with
							// their VO ids.
							deleteAlbums(poiAlbumDao, albumDao, albumDocumentDao, p.getId());
							if(pVo.getAlbums() != null){
								for(AlbumVO aVo : pVo.getAlbums()){
									handleAlbum(aVo, albumDao, p, poiAlbumDao, albumDocumentDao);
								}
							}

							// Set only after the Poi row exists, so the institution never points
							// at an unsaved POI.
							inst.setPoi(p.getId());
						}
													
						if(newInst ){
							instDao.create(inst);
						}else{
							instDao.update(inst);
						}
						// Contacts and categories are fully replaced as well. Here the VO's
						// contact and category lists must be non-null, unlike the POI's lists,
						// which are checked.
						deleteContacts(contactDao, inst.getId());
						for(InstitutionContactVO cVo : vo.getContacts()){
							handleContacts(cVo, inst, contactDao);
						}

						deleteInstCategories(instCatDao, inst.getId());
						for(Long catId : vo.getCategories()){
							handleInstCategories(catId, inst, instCatDao);
						}
					}else{
						// A deleted flag removes the institution and all its dependent rows
						// instead of saving it.
						deleteInstitution(vo, instDao, contactDao, instCatDao, businessHoursDao, poiDao, poiAlbumDao, albumDao, albumDocumentDao);
					}

					return null;
				}

			});
			// Recorded only after callInTransaction returned, i.e. after this item committed.
			this.prefs.setLastSyncTime(context, vo.getPoi().getLastModTime());
		}
	}
	
	/**
	 * Collects every album and album document reachable from the POI's link rows, then deletes
	 * them in the order documents, albums, links. A link whose album no longer exists is still
	 * deleted. A POI with no links deletes nothing.
	 */
	private void deleteAlbums(Dao<PoiAlbum, Long> poiAlbumDao, Dao<Album, Long> albumDao, Dao<AlbumDocument, Long> albumDocumentDao, Long poiId) throws SQLException {
		List<PoiAlbum> poiAlbums = poiAlbumDao.queryForEq("poi", poiId);
		ArrayList<Album> aDeleteList = new ArrayList<Album>();
		ArrayList<AlbumDocument> adDeleteList = new ArrayList<AlbumDocument>();
		
		
		if(poiAlbums.size() > 0){
			for(PoiAlbum pa : poiAlbums){
				Album a = albumDao.queryForId(pa.getAlbum());
				if(a != null){
					List<AlbumDocument> adList = albumDocumentDao.queryForEq("album", a.getId());
					if(adList != null && adList.size() > 0){
						adDeleteList.addAll(adList);
					}
					aDeleteList.add(a);
				}	
			}
			
			albumDocumentDao.delete(adDeleteList);
			albumDao.delete(aDeleteList);
			poiAlbumDao.delete(poiAlbums);
		}
		
	}

	/**
	 * Deletes children before parents: contacts, categories, opening hours and albums, then the
	 * Poi and Institution rows. An institution not found locally is only logged. Opening hours and
	 * albums are looked up by the VO's POI id, while the Poi row deleted is the one the stored
	 * institution points to.
	 */
	private void deleteInstitution(InstitutionVO vo, Dao<Institution, Long> instDao, Dao<InstitutionContact, Long> contactDao, Dao<InstitutionCategory, Long> instCatDao, Dao<BusinessHours, Long> businessHoursDao, Dao<Poi, Long> poiDao, Dao<PoiAlbum, Long> poiAlbumDao, Dao<Album, Long> albumDao, Dao<AlbumDocument, Long> albumDocumentDao) throws SQLException{
		Log.i(this.getClass().getSimpleName(),"Delete institution..");
		Institution i = instDao.queryForId(vo.getId());
		if(i != null){
			Poi p = poiDao.queryForId(i.getPoi());
			deleteContacts(contactDao, i.getId());
			deleteInstCategories(instCatDao, i.getId());
			deleteBussinessHours(businessHoursDao, vo.getPoi().getId());
			deleteAlbums(poiAlbumDao, albumDao, albumDocumentDao, vo.getPoi().getId());
			poiDao.delete(p);
			instDao.delete(i);	
		}else{
			Log.i(this.getClass().getSimpleName(),"Skipped delete.");
		}
	}

	/**
	 * Removes every contact whose institution column equals instId. An empty result deletes
	 * nothing.
	 */
	private void deleteContacts(Dao<InstitutionContact, Long> contactDao, Long instId) throws SQLException{
		List<InstitutionContact> contacts = contactDao.queryForEq("institution", instId);
		contactDao.delete(contacts);
	}

	/**
	 * Removes every category link of the institution before new ones are written.
	 */
	private void deleteInstCategories(Dao<InstitutionCategory, Long> instCatDao, Long instId) throws SQLException{
		List<InstitutionCategory> instcat = instCatDao.queryForEq("institution", instId);
		instCatDao.delete(instcat);
	}

	/**
	 * Removes all opening-hours rows of the POI.
	 */
	private void deleteBussinessHours(Dao<BusinessHours, Long> businessHoursDao, Long poiId) throws SQLException{
		List<BusinessHours> bhs = businessHoursDao.queryForEq("poi", poiId);
		businessHoursDao.delete(bhs);
	}

	/**
	 * Creates the album with its VO id, then one PoiAlbum link and one AlbumDocument per document.
	 * Link and document ids are probed against existing rows until a free one is found, as in
	 * insertPoiAlbum.
	 */
	private void handleAlbum(AlbumVO aVo, Dao<Album, Long> albumDao, Poi poi, Dao<PoiAlbum, Long> poiAlbumDao, Dao<AlbumDocument, Long> albumDocumentDao) throws SQLException {
		Album a = new Album();
		a.setId(aVo.getId());
		a.setName(aVo.getName());
		
		albumDao.create(a);
		
		PoiAlbum poiAlbum = new PoiAlbum();
		long a_id = LocalDbSequenceGenerator.getNextLongValue(context);
		PoiAlbum poiAlb = poiAlbumDao.queryForId(a_id);
		while(poiAlb != null){
			a_id = LocalDbSequenceGenerator.getNextLongValue(context);
			poiAlb = poiAlbumDao.queryForId(a_id);
		}
		poiAlbum.setId(a_id);
		poiAlbum.setAlbum(a.getId());
		poiAlbum.setPoi(poi.getId());
		
		poiAlbumDao.create(poiAlbum);
		
		// Each document gets its own probed id. A document id listed twice produces two link rows.
		for(Long docId : aVo.getDocuments()){
			AlbumDocument ad = new AlbumDocument();
			long ad_id = LocalDbSequenceGenerator.getNextLongValue(context);
			AlbumDocument albumDocument = albumDocumentDao.queryForId(ad_id);
			while(albumDocument != null){
				ad_id = LocalDbSequenceGenerator.getNextLongValue(context);
				albumDocument = albumDocumentDao.queryForId(ad_id);
			}
			
			ad.setId(ad_id);
			ad.setDocument(docId);
			ad.setAlbum(a.getId());
			
			albumDocumentDao.create(ad);
		}
		
	}

	/**
	 * Keeps the VO's id, whereas the bulk path uses generated ids for opening hours.
	 */
	private void handleBusinessHours(BusinessHoursVO bVo, Dao<BusinessHours, Long> businessHoursDao, Poi poi) throws SQLException {
		BusinessHours b = new BusinessHours();
		b.setId(bVo.getId());
		b.setOpenFrom(bVo.getOpenFrom());
		b.setOpenTo(bVo.getOpenTo());
		b.setDay(bVo.getDay());
		b.setPoi(poi.getId());

		businessHoursDao.create(b);
	}

	/**
	 * The generated id is used without an existence check, unlike the album link ids.
	 */
	private void handleInstCategories(Long catId, Institution i, Dao<InstitutionCategory, Long> instCatDao) throws SQLException{
		long id = LocalDbSequenceGenerator.getNextLongValue(context);
		InstitutionCategory c = new InstitutionCategory();
		c.setId(id);
		c.setInstitution(i.getId());
		c.setCategory(catId);

		instCatDao.create(c);
	}

	/**
	 * Copies every contact field, including category, which the bulk path does not write, and
	 * links it to the saved institution's id.
	 */
	private void handleContacts(InstitutionContactVO cVo, Institution i, Dao<InstitutionContact, Long> contactDao) throws SQLException{
		InstitutionContact c = new InstitutionContact();
		c.setId(cVo.getId());
		c.setContactEmail(cVo.getContactEmail());
		c.setContactName(cVo.getContactName());
		c.setContactPhone(cVo.getContactPhone());
		c.setContactType(cVo.getContactType());
		c.setInstitution(i.getId());
		c.setPhoto(cVo.getPhoto());
		c.setCategory(cVo.getCategory());

		contactDao.create(c);
	}


}
