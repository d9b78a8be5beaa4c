// Stand-in for the apps' backend (not in the project): a small HTTP server on this machine that answers the REST paths
// the apps use (/work/shared/rest-contract.md), the files and scaled images they download, the news html pages, the
// DrCard card service and the Facebook Graph calls of the Facebook stand-in. Everything is computed from in-memory data,
// seeded from data.json beside this class. The apps reach it through their server setting
// (default SharedPreferences "vlcConf.HTTP_SERVER_OVERRIDE" = "127.0.0.1:<port>").
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.codehaus.jackson.map.ObjectMapper;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class StandInServer {

	private static final ObjectMapper JSON = new ObjectMapper();
	private static final Pattern RELATIVE_TIME = Pattern.compile("now(?:([+-]\\d+)([dhm]))?");
	private static final long DAY = 24L * 3600 * 1000;

	private final HttpServer http;
	private final String contextPath;
	private final long started = System.currentTimeMillis();
	private final Map<String, Object> data;
	private long nextId = 100000;

	/** An answer with an HTTP error status. */
	private static class Status extends RuntimeException {
		final int code;

		Status(int code) {
			super(null, null, false, false);
			this.code = code;
		}
	}

	/** A raw (non-JSON) answer. */
	private static class Raw {
		final String type;
		final byte[] bytes;

		Raw(String type, byte[] bytes) {
			this.type = type;
			this.bytes = bytes;
		}
	}

	/** One request: method, path below the context path, decoded query, body text, caller and device. */
	private static class Req {
		String method, path, body, device;
		Map<String, String> q = new HashMap<String, String>();
		Map<String, Object> user;

		String q(String name) {
			String v = q.get(name);
			return v == null || v.isEmpty() || "null".equals(v) ? null : v;
		}

		/** A Long parameter; -1 (the apps' "missing") and absent give null. */
		Long l(String name) {
			String v = q(name);
			return v == null || "-1".equals(v) ? null : Long.valueOf(v);
		}
	}

	/**
	 * Starts the server on 127.0.0.1:port (0: a free port), serving the REST paths under contextPath (e.g. "/rest").
	 */
	public StandInServer(int port, String contextPath) throws IOException {
		this.contextPath = contextPath.endsWith("/") ? contextPath.substring(0, contextPath.length() - 1) : contextPath;
		data = JSON.readValue(StandInServer.class.getResourceAsStream("data.json"), Map.class);
		resolveTimes(data);
		seedNflNews();
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	/** The value of the apps' server setting (host:port, no scheme). */
	public String getHostAndPort() {
		return "127.0.0.1:" + getPort();
	}

	public void stop() {
		http.stop(0);
	}

	/** What device/register stored for the device, or null. */
	public synchronized Map<String, Object> getDevice(String deviceId) {
		return first(t("devices"), "deviceId", deviceId);
	}

	/** The posts (Graph me/feed, me/photos) that the Facebook users put on their walls. */
	public synchronized List<Map<String, Object>> getWallPosts() {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> u : t("users")) if (u.get("wall") != null) ret.addAll((List) u.get("wall"));
		return ret;
	}

	/** The live value of a key of the data (e.g. "institutions"), for a run to change what the server holds. */
	public synchronized Object data(String key) {
		return data.get(key);
	}

	/** The institution preferences stored for the user: institution id to visibility. */
	public synchronized Map<Object, Object> getInstitutionPrefs(String email) {
		Map<Object, Object> ret = new HashMap<Object, Object>();
		for (Map<String, Object> p : all(t("prefs"), "user", first(t("users"), "email", email).get("id"))) ret.put(n(p.get("institution")), p.get("visibility"));
		return ret;
	}

	/** The password reset token that passwordRecovery "mailed" to the user, or null. */
	public synchronized String getPasswordResetToken(String email) {
		Map<String, Object> u = first(t("users"), "email", email);
		return u == null ? null : (String) u.get("resetToken");
	}

	public static void main(String[] args) throws IOException {
		StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : "/rest");
		System.out.println("http://" + s.getHostAndPort() + s.contextPath);
		System.out.println("app setting vlcConf.HTTP_SERVER_OVERRIDE=" + s.getHostAndPort());
	}

	// ------------------------------------------------------------------ HTTP

	private synchronized void handle(HttpExchange ex) throws IOException {
		int code = 200;
		Object out;
		try {
			out = route(ex);
		} catch (Status e) {
			code = e.code;
			out = m("status", e.code);
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			out = m("error", String.valueOf(e));
		}
		Raw raw = out instanceof Raw ? (Raw) out : new Raw("application/json; charset=UTF-8", JSON.writeValueAsBytes(out));
		ex.getResponseHeaders().set("Content-Type", raw.type);
		ex.sendResponseHeaders(code, raw.bytes.length == 0 ? -1 : raw.bytes.length);
		ex.getResponseBody().write(raw.bytes);
		ex.close();
	}

	private Object route(HttpExchange ex) throws IOException {
		Req r = new Req();
		r.method = ex.getRequestMethod();
		String rawQuery = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (body.startsWith("=") || type != null && type.startsWith("application/x-www-form-urlencoded")) {
			// CRest sends an unnamed body parameter as the form "=<url-encoded json>" (labelled application/json when
			// the interface sets that header); Graph posts are forms too.
			Map<String, String> form = parse(body);
			body = form.containsKey("") ? form.get("") : null;
			r.q.putAll(form);
		}
		r.q.putAll(parse(rawQuery));
		r.body = body == null ? null : body.trim();
		r.device = r.q("deviceId") != null ? r.q("deviceId") : ex.getRequestHeaders().getFirst("deviceId");
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/graph/")) {
			return graph(r, path.substring("/graph/".length()));
		}
		if (path.equals("/mobile/debrecen_api.php")) {
			Map<String, Object> card = null;
			for (Map<String, Object> c : t("cardHolders")) {
				if (c.get("u").equals(r.q("u")) && c.get("p").equals(r.q("p"))) card = c;
			}
			if (card == null) throw new Status(401);
			Map<String, Object> vo = new LinkedHashMap<String, Object>(card);
			vo.remove("u");
			vo.remove("p");
			return vo;
		}
		if (!path.startsWith(contextPath)) throw new Status(404);
		r.path = path.substring(contextPath.length());
		// The apps send the custom header; a plain Basic "Authorization" header is taken as well.
		String auth = ex.getRequestHeaders().getFirst("Basic-Authorization");
		r.user = caller(auth != null ? auth : ex.getRequestHeaders().getFirst("Authorization"));
		if (r.path.startsWith("/resources/") && !r.path.startsWith("/resources/document/getHtml") && r.user == null) {
			throw new Status(401);
		}
		return rest(r);
	}

	private Object rest(Req r) throws IOException {
		Map<String, Object> u = r.user;
		switch (r.path) {
		// ---- base, device
		case "/resources/base/checkVersion":
			return ((List) data.get("supportedModelNumbers")).contains(Integer.valueOf(r.q("clientDataModelNumber"))) ? ok() : err("error_version_check");
		case "/resources/device/register": {
			Map<String, Object> d = getDevice(r.q("deviceId"));
			if (d == null) t("devices").add(d = m("deviceId", r.q("deviceId")));
			d.putAll(m("deviceOs", r.q("deviceOs"), "deviceType", r.q("deviceType"), "communicationId", r.q("communicationId"),
					"application", r.q("application"), "user", u.get("email"), "registered", System.currentTimeMillis()));
			return ok();
		}
		// ---- alerts: those within 1 km of a posted location, issued after fromTime
		case "/resources/alert/getAlerts": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long from = r.l("fromTime");
			List<Map<String, Object>> locations = (List<Map<String, Object>>) json(r.body);
			for (Map<String, Object> a : t("alerts")) {
				boolean near = false;
				for (Map<String, Object> loc : locations) near |= metres(a, loc) < 1000;
				if (near && (from == null || n(a.get("alertDate")) > from)) ret.add(pick(a, "id", "subject", "alertDate"));
			}
			return sortDesc(ret, "alertDate");
		}
		// ---- complaints
		case "/resources/complain/list": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> c : t("complaints")) {
				if (r.q("cartegoryCode") != null && !same(c.get("category"), r.q("cartegoryCode"))) continue;
				List<Map<String, Object>> comments = (List) c.get("comments");
				Object photo = null;
				for (Map<String, Object> cm : comments) photo = photo == null ? cm.get("image") : photo;
				ret.add(m("id", c.get("id"), "name", comments.get(0).get("description"), "createDate", comments.get(0).get("createDate"), "photo", photo));
			}
			return sortDesc(ret, "createDate");
		}
		case "/resources/complain/getComplain":
			return found(first(t("complaints"), "id", r.q("complainId")));
		case "/resources/complain/addComplain": {
			Map<String, Object> in = body(r);
			if (blank(in.get("firstComment")) && blank(in.get("imageBase64"))) return err("empty_text");
			Map<String, Object> c = m("id", nextId++, "category", in.get("category"), "address", in.get("address"), "latitude", in.get("latitude"),
					"longitude", in.get("longitude"), "notifierEmail", in.get("notifierEmail"), "comments", new ArrayList<Object>());
			t("complaints").add(c);
			return m("complain", comment(c, in.get("firstComment"), in.get("imageBase64"), u));
		}
		case "/resources/complain/addComplainComment": {
			Map<String, Object> in = body(r);
			if (blank(in.get("description")) && blank(in.get("imageBase64"))) return err("empty_text");
			return m("complain", comment(found(first(t("complaints"), "id", in.get("complain"))), in.get("description"), in.get("imageBase64"), u));
		}
		// ---- documents and images
		case "/resources/document/list": {
			List<Map<String, Object>> dirs = new ArrayList<Map<String, Object>>(), docs = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : t("folders")) if (same(f.get("parent"), r.q("parent"))) dirs.add(pick(f, "id", "name"));
			for (Map<String, Object> d : t("documents")) {
				if (same(d.get("folder"), r.q("parent"))) docs.add(pick(d, "id", "name", "type", "url", "format", "description", "uploadDate", "version"));
			}
			return m("dirs", dirs, "docs", docs);
		}
		case "/resources/document/getFile": {
			Map<String, Object> d = found(first(t("documents"), "id", r.q("documentId")));
			if (d.get("bytes") != null || "IMG".equals(d.get("format"))) return new Raw("image/png", image(d, 1024, 1024));
			return new Raw("HTML".equals(d.get("format")) ? "text/html; charset=UTF-8" : "text/plain; charset=UTF-8", bytes(d.get("content")));
		}
		case "/public/getImageMaxDimensions":
			return new Raw("image/png", image(found(first(t("documents"), "id", r.q("documentId"))), i(r.q("maxWidth")), i(r.q("maxHeight"))));
		case "/public/getExternalImage":
			return new Raw("image/png", png(null, found(r.q("url")), i(r.q("maxWidth")), i(r.q("maxWidth")) * 3 / 4));
		case "/public/getImages": {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bos);
			for (Object id : (List<Object>) json(r.body)) {
				Map<String, Object> d = id == null ? null : first(t("documents"), "id", id);
				if (d == null || !(d.get("bytes") != null || "IMG".equals(d.get("format")))) continue;
				byte[] img = image(d, 64, 64);
				out.writeLong(n(id));
				out.writeInt(img.length);
				out.write(img);
			}
			return new Raw("application/octet-stream", bos.toByteArray());
		}
		// ---- events
		case "/resources/event/getEventListByCategories": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long from = r.l("eventDate");
			for (Map<String, Object> e : events((List<Object>) json(r.body), from)) {
				ret.add(pick(e, "id", "name", "eventDate", "eventDateEnd"));
			}
			return ret;
		}
		case "/resources/event/getEventDetails":
			return eventDetails(found(first(t("events"), "id", r.q("eventId"))));
		case "/resources/event/getAllActiveEventByCategories": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long from = r.l("eventDate");
			for (Map<String, Object> e : events((List<Object>) json(r.body), from == null ? System.currentTimeMillis() : from)) ret.add(eventDetails(e));
			return ret;
		}
		// ---- institutions, ratings, map layers
		case "/resources/institution/getAllInstitution":
		case "/resources/institution/getChangedInstitutions": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long time = r.l("time");
			for (Map<String, Object> i : t("institutions")) {
				if (r.l("areaId") != null && i.get("areaId") != null && !same(i.get("areaId"), r.l("areaId"))) continue;
				boolean changed = time == null || n(((Map) i.get("poi")).get("lastModTime")) > time;
				if (r.path.endsWith("getAllInstitution") ? !Boolean.TRUE.equals(i.get("deleted")) : changed) ret.add(i);
			}
			return ret;
		}
		case "/resources/institution/updateInstitutionUserPreferences": {
			for (Map<String, Object> in : (List<Map<String, Object>>) json(r.body)) {
				Map<String, Object> p = null;
				for (Map<String, Object> x : t("prefs")) if (same(x.get("user"), u.get("id")) && same(x.get("institution"), in.get("institution"))) p = x;
				if (p == null) t("prefs").add(p = m("id", nextId++, "user", u.get("id"), "institution", in.get("institution"), "lastModTime", 0L));
				if (n(in.get("lastModTime")) >= n(p.get("lastModTime"))) {
					p.put("visibility", in.get("visibility"));
					p.put("lastModTime", in.get("lastModTime") == null ? System.currentTimeMillis() : in.get("lastModTime"));
				}
			}
			return m("changeList", all(t("prefs"), "user", u.get("id")));
		}
		case "/resources/institution/getPoiRating":
			return rating(r.l("poiId"), u);
		case "/resources/institution/updatePoiRating": {
			if (guest(u)) return err("rating_need_login");
			int value = i(r.q("ratingValue"));
			if (value < 1 || value > 5) throw new Status(400);
			Map<String, Object> x = null;
			for (Map<String, Object> y : t("ratings")) if (same(y.get("poi"), r.l("poiId")) && same(y.get("user"), u.get("id"))) x = y;
			if (x == null) t("ratings").add(x = m("poi", r.l("poiId"), "user", u.get("id")));
			x.put("value", value);
			return m("ratingVo", rating(r.l("poiId"), u));
		}
		case "/resources/mapLayer/getAllMapLayer":
		case "/resources/mapLayer/getChangedMapLayers": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long time = r.l("lastModTime");
			for (Map<String, Object> l : t("mapLayers")) {
				if (time != null ? n(l.get("lastModTime")) > time : !Boolean.TRUE.equals(l.get("deleted"))) ret.add(l);
			}
			return ret;
		}
		// ---- messages
		case "/resources/message/getUserMessagesWithDevice": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			Long from = r.l("fromTime");
			for (Map<String, Object> msg : t("messages")) {
				boolean mine = msg.get("to") == null || same(msg.get("to"), r.device) || same(msg.get("to"), u.get("email"));
				if (mine && (from == null || n(msg.get("msgDate")) > from) && !((List) msg.getOrDefault("deletedBy", Collections.emptyList())).contains(r.device)) {
					ret.add(pick(msg, "id", "name", "msgDate", "sender", "text", "recommendUrl"));
				}
			}
			return sortDesc(ret, "msgDate");
		}
		case "/resources/message/deleteUserMesage": {
			Map<String, Object> msg = found(first(t("messages"), "id", r.q("messageId")));
			List<Object> by = (List) msg.computeIfAbsent("deletedBy", k -> new ArrayList<Object>());
			if (by.contains(r.device)) return err("already_deleted");
			by.add(r.device);
			return ok();
		}
		// ---- news
		case "/resources/news/getMyNewsList":
			return news(all(t("myNews"), "deviceId", r.q("deviceId")));
		case "/resources/news/addMyNews": {
			Map<String, Object> in = body(r);
			Map<String, Object> copy = pick(in, "title", "description", "link", "author", "guid", "channel", "pubDate", "highlighted", "imageUrl");
			copy.putAll(m("id", nextId++, "deviceId", r.q("deviceId")));
			t("myNews").add(copy);
			return ok();
		}
		case "/resources/news/removeMyNews": {
			Map<String, Object> saved = null;
			for (Map<String, Object> x : all(t("myNews"), "deviceId", r.q("deviceId"))) if (same(x.get("id"), r.q("newsId"))) saved = x;
			if (saved == null) return err("already_deleted");
			t("myNews").remove(saved);
			return ok();
		}
		case "/resources/news/listRssMessageFromMoreChannels": {
			List<Object> names = new ArrayList<Object>();
			for (Object id : (List<Object>) json(r.body)) {
				Map<String, Object> ch = first(t("newsChannels"), "id", id);
				if (ch != null) names.add(ch.get("name"));
			}
			return news(inChannels(names));
		}
		case "/resources/news/listFetchedNFLRssMessage":
			return page(news(inChannels(t("nflTeams"))), r);
		case "/resources/news/listFetchedTeamRssMessage":
			return page(news(inChannels((List) json(r.body))), r);
		case "/resources/news/listFetchedBlogRssMessage":
			return page(news(inChannels(List.of(data.get("nflBlogChannel")))), r);
		// ---- polls
		case "/resources/poll/getPollList": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			long now = System.currentTimeMillis();
			for (Map<String, Object> p : t("polls")) {
				if (n(p.get("visibleFrom")) > now || n(p.get("visibleTill")) < now) continue;
				Map<String, Object> item = pick(p, "id", "title", "voteStart", "voteDeadline", "isSms", "isPublic");
				item.put("isVoted", vote(p, r.device, u) != null);
				ret.add(item);
			}
			return ret;
		}
		case "/resources/poll/getPollDetails":
			return poll(found(first(t("polls"), "id", r.q("pollId"))), r.device, u);
		case "/resources/poll/updatePollOption": {
			Map<String, Object> p = null, option = null;
			for (Map<String, Object> x : t("polls")) {
				for (Map<String, Object> o : (List<Map<String, Object>>) x.get("options")) if (same(o.get("id"), r.q("pollOptionId"))) { p = x; option = o; }
			}
			found(p);
			long now = System.currentTimeMillis();
			if (n(p.get("voteStart")) > now) return err("poll_hasnt_started_yet");
			if (n(p.get("voteDeadline")) < now) return err("poll_deadline_passed");
			if (!Boolean.TRUE.equals(p.get("isPublic")) && guest(u)) return err("poll_need_login");
			if (!Boolean.TRUE.equals(p.get("isPublic")) && blank(u.get("nickName"))) return err("nick_name_required");
			boolean voted = vote(p, r.device, u) == null;
			if (voted) t("votes").add(m("option", option.get("id"), "deviceId", r.device, "user", guest(u) ? null : u.get("id"), "time", now));
			return m("voted", voted, "pollVo", poll(p, r.device, u));
		}
		case "/resources/poll/getRankingList": {
			long since = Boolean.parseBoolean(r.q("weekly")) ? System.currentTimeMillis() - 7 * DAY : Long.MIN_VALUE;
			Map<Object, Double> points = new HashMap<Object, Double>();
			for (Map<String, Object> v : t("votes")) {
				Map<String, Object> o = option(v.get("option"));
				if (v.get("user") != null && o.get("point") != null && n(v.get("time")) >= since) points.merge(n(v.get("user")), (double) n(o.get("point")), Double::sum);
			}
			List<Map<String, Object>> ranking = new ArrayList<Map<String, Object>>();
			for (Map.Entry<Object, Double> e : points.entrySet()) {
				Map<String, Object> x = first(t("users"), "id", e.getKey());
				ranking.add(m("id", e.getKey(), "name", x.get("nickName") != null ? x.get("nickName") : x.get("email"), "point", e.getValue()));
			}
			return m("rankingList", sortDesc(ranking, "point"));
		}
		// ---- traffic, feedback
		case "/resources/trafficinfo/getTrafficInfo": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> x : t("trafficInfo")) {
				if ((r.l("areaId") == null || same(x.get("areaId"), r.l("areaId"))) && (x.get("toDate") == null || n(x.get("toDate")) >= System.currentTimeMillis())) {
					ret.add(pick(x, "id", "title", "description", "location", "fromDate", "toDate"));
				}
			}
			return ret;
		}
		case "/resources/feedback/listMyFeedbacks": {
			List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : all(t("feedbacks"), "deviceId", r.device)) {
				if (r.q("category") == null || same(f.get("category"), r.q("category"))) ret.add(pick(f, "id", "comments", "createDate"));
			}
			return sortDesc(ret, "createDate");
		}
		case "/resources/feedback/addFeedback": {
			Map<String, Object> f = pick(body(r), "category", "elementId", "comments", "createDate", "email", "deviceId");
			if (blank(f.get("comments"))) return err("empty_text");
			f.put("id", nextId++);
			f.putIfAbsent("deviceId", r.device);
			f.putIfAbsent("createDate", System.currentTimeMillis());
			t("feedbacks").add(f);
			return m("insertedFeedback", pick(f, "id", "comments", "createDate"));
		}
		// ---- users
		case "/public/facebookAuthWithDevice": {
			Map<String, Object> fb = facebookUser(r.q("access_token"));
			return fb == null ? err("facebook_auth_missing") : m("email", fb.get("email"));
		}
		case "/public/passwordRecovery": {
			Map<String, Object> x = first(t("users"), "email", r.q("email"));
			if (x == null || guest(x)) return err("unidentified_user");
			x.put("resetToken", UUID.randomUUID().toString().substring(0, 8));
			return ok();
		}
		case "/public/registrationWithDevice": {
			Map<String, Object> in = body(r);
			if (blank(in.get("email")) || blank(in.get("password"))) throw new Status(400);
			if (user((String) in.get("email")) != null) return err("user_already_exists");
			Map<String, Object> x = pick(in, "email", "password", "title", "firstName", "lastName", "nickName", "address", "phone", "gender", "birthDate", "birthPlace");
			x.putAll(m("id", nextId++, "accountType", "GENERAL", "registrationDate", System.currentTimeMillis(), "deviceId", r.device));
			t("users").add(x);
			return ok();
		}
		case "/public/resetPassword": {
			Map<String, Object> x = first(t("users"), "resetToken", r.q("passwordResetToken"));
			if (x == null) return err("invalid_validation_code");
			x.put("password", x.remove("resetToken"));
			return m("email", x.get("email"));
		}
		case "/resources/user/getUser":
			return userVo(found(user(r.q("email"))));
		case "/resources/user/changePassword":
			if (guest(u)) return err("must_login_for_this_function");
			if (blank(r.q("password"))) throw new Status(400);
			u.put("password", r.q("password"));
			return ok();
		case "/resources/user/getRoles":
			return List.of(guest(u) ? "ROLE_GUEST" : "ROLE_USER");
		case "/resources/user/setNickName": {
			if (guest(u)) return err("must_login_for_this_function");
			String name = Boolean.parseBoolean(r.q("anonym")) ? "Anonymus" : r.q("name");
			if (blank(name)) return err("nick_name_required");
			for (Map<String, Object> x : t("users")) {
				if (x != u && !"Anonymus".equals(name) && name.equalsIgnoreCase((String) x.get("nickName"))) return err("nickname_already_exist");
			}
			u.put("nickName", name);
			return m("nickName", name);
		}
		case "/resources/user/getNickName":
			return m("nickName", u.get("nickName"));
		case "":
		case "/": {
			if (!"POST".equals(r.method)) throw new Status(404);
			Map<String, Object> in = body(r);
			boolean self = u != null && !guest(u) && same(u.get("id"), in.get("id"));
			if (self) u.putAll(pick(in, "title", "firstName", "lastName", "nickName", "address", "phone", "gender", "birthDate", "birthPlace"));
			return m("success", self);
		}
		default:
			if (r.path.startsWith("/resources/document/getHtml")) {
				Map<String, Object> d = r.q("documentId") != null ? first(t("documents"), "id", r.q("documentId")) : null;
				Map<String, Object> item = r.q("newsId") != null ? first(t("news"), "id", r.q("newsId")) : null;
				String html = d != null ? (String) d.get("content") : item != null
						? "<html><body><h1>" + item.get("title") + "</h1><p>" + item.get("description") + "</p></body></html>" : null;
				return new Raw("text/html; charset=UTF-8", bytes(found(html)));
			}
			throw new Status(404);
		}
	}

	// ------------------------------------------------------------------ Facebook Graph

	private Object graph(Req r, String path) {
		Map<String, Object> me = facebookUser(r.q("access_token"));
		if (me == null) throw new Status(400);
		String uid = String.valueOf(me.get("id"));
		if (path.equals("me")) return m("id", uid, "name", me.get("firstName") + " " + me.get("lastName"), "email", me.get("email"));
		if (path.startsWith("me/likes/")) {
			// The pages the user likes, as the user's "likes" in the data hold them.
			String pageId = path.substring("me/likes/".length());
			Map<String, Object> page = first(t("fbPages"), "id", pageId);
			boolean fan = page != null && me.get("likes") != null && ((List) me.get("likes")).contains(pageId);
			return m("data", fan ? List.of(pick(page, "id", "name", "category")) : List.of());
		}
		if (path.equals("me/feed") || path.equals("me/photos")) {
			if (!"POST".equals(r.method)) throw new Status(404);
			Map<String, Object> post = m("id", uid + "_" + nextId++, "from", m("id", uid, "name", me.get("email")), "link", r.q("link"),
					"message", r.q("message"), "created_time", System.currentTimeMillis());
			if (r.q("picture") != null) {
				Map<String, Object> doc = m("id", nextId++, "name", "photo", "type", "PICTURE", "format", "IMG", "bytes", Base64.getDecoder().decode(r.q("picture")));
				t("documents").add(doc);
				post.put("picture", doc.get("id"));
			}
			((List) me.computeIfAbsent("wall", k -> new ArrayList<Object>())).add(post);
			return m("id", post.get("id"));
		}
		if (path.endsWith("/feed")) {
			Map<String, Object> page = found(first(t("fbPages"), "id", path.substring(0, path.length() - "/feed".length())));
			return m("data", graphTimes(page.get("posts")));
		}
		throw new Status(404);
	}

	/** A copy with each created_time written as Graph writes it. */
	private static Object graphTimes(Object o) {
		if (o instanceof List) {
			List<Object> ret = new ArrayList<Object>();
			for (Object x : (List) o) ret.add(graphTimes(x));
			return ret;
		}
		if (!(o instanceof Map)) return o;
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
			ret.put(e.getKey(), e.getKey().equals("created_time")
					? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date(n(e.getValue()))) : graphTimes(e.getValue()));
		}
		return ret;
	}

	/** The user of a stand-in Facebook token "standin-fb-<appId>-<androidId>", created if new; null for another token. */
	private Map<String, Object> facebookUser(String token) {
		if (token == null || !token.startsWith("standin-fb-")) return null;
		String email = "fb." + token.substring(token.lastIndexOf('-') + 1) + "@facebook.example";
		Map<String, Object> x = user(email);
		if (x == null) {
			t("users").add(x = m("id", nextId++, "email", email, "accountType", "FACEBOOK", "firstName", "Facebook", "lastName", "User",
					"registrationDate", System.currentTimeMillis()));
		}
		x.put("password", token);
		return x;
	}

	// ------------------------------------------------------------------ answers computed from the data

	private Map<String, Object> comment(Map<String, Object> complaint, Object text, Object imageHex, Map<String, Object> u) {
		Object image = null;
		if (!blank(imageHex)) {
			String hex = (String) imageHex;
			byte[] b = new byte[hex.length() / 2];
			for (int k = 0; k < b.length; k++) b[k] = (byte) Integer.parseInt(hex.substring(2 * k, 2 * k + 2), 16);
			Map<String, Object> doc = m("id", nextId++, "name", "image", "type", "PICTURE", "format", "IMG", "bytes", b, "uploadDate", System.currentTimeMillis());
			t("documents").add(doc);
			image = doc.get("id");
		}
		String who = guest(u) ? (complaint.get("notifierEmail") != null ? (String) complaint.get("notifierEmail") : "guest") : u.get("nickName") != null ? (String) u.get("nickName") : (String) u.get("email");
		((List) complaint.get("comments")).add(m("user", who, "createDate", System.currentTimeMillis(), "description", text, "image", image));
		return complaint;
	}

	/** Events of any of the categories (all when none given) that end at or after the time (any time when null). */
	private List<Map<String, Object>> events(List<Object> categories, Long from) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> e : t("events")) {
			boolean inCategory = categories == null || categories.isEmpty()
					|| ((List<Object>) e.get("categories")).stream().anyMatch(c -> categories.stream().anyMatch(x -> same(x, c)));
			Object end = e.get("eventDateEnd") != null ? e.get("eventDateEnd") : e.get("eventDate");
			if (inCategory && (from == null || n(end) >= from)) ret.add(e);
		}
		ret.sort(Comparator.comparingLong(e -> n(e.get("eventDate"))));
		return ret;
	}

	private Map<String, Object> eventDetails(Map<String, Object> e) {
		Map<String, Object> vo = pick(e, "id", "name", "eventDate", "eventDateEnd", "address", "information", "url", "album");
		// Every event carries an institution object: the place's, or one with no fields set.
		Map<String, Object> inst = first(t("institutions"), "id", e.get("institution"));
		vo.put("institution", inst == null ? m() : m("id", inst.get("id"), "name", inst.get("name"), "position", inst.get("position"), "poi",
				pick((Map) inst.get("poi"), "id", "name", "address", "email", "phone", "fax", "description", "latitude", "longitude", "website", "photo"),
				"categoryIds", inst.get("categories")));
		return vo;
	}

	private Map<String, Object> rating(Long poi, Map<String, Object> u) {
		List<Long> histogram = new ArrayList<Long>(List.of(0L, 0L, 0L, 0L, 0L));
		long sum = 0, count = 0;
		Integer own = null;
		for (Map<String, Object> x : all(t("ratings"), "poi", poi)) {
			int v = (int) n(x.get("value"));
			histogram.set(v - 1, histogram.get(v - 1) + 1);
			sum += v;
			count++;
			if (same(x.get("user"), u.get("id"))) own = v;
		}
		return m("raitingedObjectId", poi, "sizeOfRaitingValues", histogram, "raitingsResults", count == 0 ? 0f : (float) sum / count,
				"raitingsSize", count, "userRaitingValue", own);
	}

	private Map<String, Object> option(Object id) {
		for (Map<String, Object> p : t("polls")) {
			Map<String, Object> o = first((List) p.get("options"), "id", id);
			if (o != null) return o;
		}
		return null;
	}

	/** The vote given on the poll from the device, or by the (non-guest) user. */
	private Map<String, Object> vote(Map<String, Object> poll, String device, Map<String, Object> u) {
		for (Map<String, Object> v : t("votes")) {
			boolean mine = same(v.get("deviceId"), device) || (!guest(u) && same(v.get("user"), u.get("id")));
			if (mine && first((List) poll.get("options"), "id", v.get("option")) != null) return v;
		}
		return null;
	}

	private Map<String, Object> poll(Map<String, Object> p, String device, Map<String, Object> u) {
		Map<String, Object> vo = pick(p, "id", "title", "description", "visibleFrom", "voteStart", "voteDeadline", "visibleTill", "smsPhoneNumber",
				"isPublic", "resultDisplayMode", "resultDetailMode");
		Map<String, Object> mine = vote(p, device, u);
		List<Map<String, Object>> options = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : (List<Map<String, Object>>) p.get("options")) {
			Map<String, Object> ovo = pick(o, "id", "text", "description", "url", "image", "smsPhoneNumber", "smsText");
			ovo.put("count", (long) all(t("votes"), "option", o.get("id")).size());
			ovo.put("isChoosed", mine != null && same(mine.get("option"), o.get("id")));
			options.add(ovo);
		}
		vo.put("options", options);
		vo.put("isVoted", mine != null);
		return vo;
	}

	private List<Map<String, Object>> inChannels(Collection<?> channels) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : t("news")) if (channels != null && channels.contains(x.get("channel"))) ret.add(x);
		return ret;
	}

	private static List<Map<String, Object>> news(List<Map<String, Object>> items) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : items) ret.add(pick(x, "id", "title", "description", "link", "author", "guid", "channel", "pubDate", "highlighted", "imageUrl"));
		return sortDesc(ret, "pubDate");
	}

	/** Rows startRow..endRow (inclusive) of the list; endRow is cut to totalRows when the list is shorter. */
	private static Map<String, Object> page(List<Map<String, Object>> rows, Req r) {
		int start = Math.max(0, i(r.q("startRow"))), end = Math.min(i(r.q("endRow")), rows.size());
		List<Map<String, Object>> data = start < rows.size() ? rows.subList(start, Math.min(end + 1, rows.size())) : List.of();
		return m("success", true, "data", new ArrayList<Object>(data), "startRow", start, "endRow", end, "totalRows", rows.size());
	}

	private Map<String, Object> userVo(Map<String, Object> x) {
		return pick(x, "id", "title", "birthPlace", "birthDate", "accountType", "firstName", "lastName", "nickName", "address", "phone", "email",
				"registrationDate", "gender");
	}

	private Map<String, Object> caller(String header) {
		if (header == null || !header.startsWith("Basic ")) return null;
		String[] up = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
		Map<String, Object> x = user(up[0]);
		return x != null && up.length == 2 && up[1].equals(x.get("password")) ? x : null;
	}

	private Map<String, Object> user(String email) {
		for (Map<String, Object> x : t("users")) if (email != null && email.equalsIgnoreCase((String) x.get("email"))) return x;
		return null;
	}

	private static boolean guest(Map<String, Object> u) {
		return u == null || Boolean.TRUE.equals(u.get("guest"));
	}

	/** The document as a PNG fitting in w x h: an uploaded picture scaled, else a plain picture. */
	private static byte[] image(Map<String, Object> doc, int w, int h) throws IOException {
		return png((byte[]) doc.get("bytes"), String.valueOf(doc.get("id")), w, h);
	}

	private static byte[] png(byte[] source, String seed, int w, int h) throws IOException {
		BufferedImage in = source == null ? null : ImageIO.read(new ByteArrayInputStream(source));
		w = Math.max(1, Math.min(w, 1024));
		h = Math.max(1, Math.min(h, 1024));
		if (in != null) {
			double s = Math.min(1.0, Math.min((double) w / in.getWidth(), (double) h / in.getHeight()));
			w = Math.max(1, (int) (in.getWidth() * s));
			h = Math.max(1, (int) (in.getHeight() * s));
		}
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		if (in != null) {
			g.drawImage(in, 0, 0, w, h, null);
		} else {
			g.setColor(new Color(seed.hashCode() * 0x9E3779B1 & 0xffffff));
			g.fillRect(0, 0, w, h);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	// ------------------------------------------------------------------ seeding

	/** Turns each "now", "now+2d", "now-3h", "now+30m" string of the data into epoch-ms. */
	private Object resolveTimes(Object o) {
		if (o instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) e.setValue(resolveTimes(e.getValue()));
		} else if (o instanceof List) {
			List<Object> l = (List<Object>) o;
			for (int k = 0; k < l.size(); k++) l.set(k, resolveTimes(l.get(k)));
		} else if (o instanceof String) {
			Matcher x = RELATIVE_TIME.matcher((String) o);
			if (x.matches()) {
				long unit = x.group(2) == null ? 0 : "d".equals(x.group(2)) ? DAY : "h".equals(x.group(2)) ? 3600000L : 60000L;
				return started + (x.group(1) == null ? 0 : Long.parseLong(x.group(1)) * unit);
			}
		}
		return o;
	}

	/** One news item per NFL team and headline, newest first, 3 hours apart. */
	private void seedNflNews() {
		int k = 0;
		for (Object team : t("nflTeams")) {
			for (Object headline : (List<Object>) data.get("nflHeadlines")) {
				long id = 1000 + k;
				t("news").add(m("id", id, "title", ((String) headline).replace("{team}", (String) team), "description", "News of the " + team + ".",
						"link", "getHtml?newsId=" + id, "author", "NFL", "guid", "nfl-" + id, "channel", team, "pubDate", started - ++k * 3 * 3600000L,
						"highlighted", false));
			}
		}
	}

	// ------------------------------------------------------------------ helpers

	private List<Map<String, Object>> t(String table) {
		return (List<Map<String, Object>>) data.computeIfAbsent(table, k -> new ArrayList<Object>());
	}

	private static Map<String, Object> first(List<Map<String, Object>> rows, String key, Object value) {
		for (Map<String, Object> x : rows) if (same(x.get(key), value)) return x;
		return null;
	}

	private static List<Map<String, Object>> all(List<Map<String, Object>> rows, String key, Object value) {
		List<Map<String, Object>> ret = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> x : rows) if (same(x.get(key), value)) ret.add(x);
		return ret;
	}

	private static <T> T found(T o) {
		if (o == null) throw new Status(404);
		return o;
	}

	private static Map<String, Object> m(Object... kv) {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		for (int k = 0; k < kv.length; k += 2) ret.put((String) kv[k], kv[k + 1]);
		return ret;
	}

	private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> ret = new LinkedHashMap<String, Object>();
		for (String k : keys) if (from.get(k) != null) ret.put(k, from.get(k));
		return ret;
	}

	private static Map<String, Object> ok() {
		return m("success", true);
	}

	/** A ResponseVO with the error code the app shows as ServerError_<code>. */
	private static Map<String, Object> err(String code) {
		return m("success", false, "errCode", code);
	}

	private static List<Map<String, Object>> sortDesc(List<Map<String, Object>> rows, String key) {
		rows.sort(Comparator.comparingDouble((Map<String, Object> x) -> x.get(key) == null ? 0 : ((Number) x.get(key)).doubleValue()).reversed());
		return rows;
	}

	private static boolean same(Object a, Object b) {
		return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
	}

	private static boolean blank(Object o) {
		return o == null || o.toString().trim().isEmpty();
	}

	/** Distance of two points (maps with latitude, longitude) in metres, flat-earth approximation. */
	private static double metres(Map<String, Object> a, Map<String, Object> b) {
		double lat = ((Number) a.get("latitude")).doubleValue(), lon = ((Number) a.get("longitude")).doubleValue();
		double dLat = ((Number) b.get("latitude")).doubleValue() - lat, dLon = ((Number) b.get("longitude")).doubleValue() - lon;
		return 111195 * Math.hypot(dLat, dLon * Math.cos(Math.toRadians(lat)));
	}

	private static long n(Object o) {
		return o == null ? 0 : o instanceof Number ? ((Number) o).longValue() : Long.parseLong(o.toString());
	}

	private static int i(String s) {
		return s == null ? 0 : Integer.parseInt(s);
	}

	private static byte[] bytes(Object s) {
		return String.valueOf(s).getBytes(StandardCharsets.UTF_8);
	}

	private Object json(String body) throws IOException {
		return body == null || body.isEmpty() ? null : JSON.readValue(body, Object.class);
	}

	private Map<String, Object> body(Req r) throws IOException {
		Object o = json(r.body);
		if (!(o instanceof Map)) throw new Status(400);
		return (Map<String, Object>) o;
	}

	private static Map<String, String> parse(String query) throws IOException {
		Map<String, String> ret = new LinkedHashMap<String, String>();
		if (query == null || query.isEmpty()) return ret;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
			ret.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
		}
		return ret;
	}
}
