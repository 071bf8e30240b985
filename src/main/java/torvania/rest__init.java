/*
 * Creates the Clojure vars of the torvania.rest namespace and then gives each one metadata and a
 * root value, all during class initialization. __init0 and __init1 intern the vars and build the
 * symbols, arglist lists and metadata maps into static fields. load reads those fields, so the
 * static block runs both methods before it. load switches into the namespace, runs setup
 * functions, then attaches metadata and binds roots in a fixed order, because edn-or-html-media
 * and routes are computed from vars bound just before them. The whole load runs inside a
 * thread-binding frame that is pushed first and popped in a finally block.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Holds the vars, arglists and metadata maps for the torvania.rest namespace, and loads that
 * namespace once, when the class is initialized. Every field is public static and written only by
 * __init0, __init1 and the static block.
 */
public class rest__init {
	/**
	 * Root of clojure.core/in-ns. load invokes it first with SYM_torvania_rest, so that
	 * torvania.rest is the current namespace before any other step runs.
	 */
	public static Var VAR_in_ns;
	/**
	 * Unqualified symbol for the namespace name. Symbol extends AFn, so the cast to AFn succeeds.
	 * load uses it both as the in-ns argument and in the comparison with SYM_clojure_core.
	 */
	public static AFn SYM_torvania_rest;
	public static AFn SYM_clojure_core;
	/**
	 * The *warn-on-reflection* var. Its set call in load throws unless a thread binding for it is
	 * in place, and the static block provides that binding before load runs.
	 */
	public static Var VAR_warn_on_reflection;
	/**
	 * This is the first of the per-function triples: a VAR field, an ARGLISTS field and a META
	 * field. load gives the var its META map through setMeta and then binds its root to a function
	 * object.
	 */
	public static Var VAR_set_storage_map;
	/**
	 * The :column keyword, which is interned. Each metadata map looks it up again with RT.keyword
	 * and gets the same instance back.
	 */
	public static Keyword KW_column;
	/**
	 * Boxed Integer 1, narrowed from the long literal 0x1L. Each metadata map builds an equal
	 * Integer as its :column value.
	 */
	public static Object ONE;
	public static Keyword KW_arglists;
	/**
	 * A list holding one arity vector, [alias-uri-map]. The matching META map builds an equal list
	 * of its own instead of reusing this one.
	 */
	public static Object ARGLISTS_set_storage_map;
	/**
	 * Map of :arglists to the list above and :column to 1. setMeta replaces the var's existing
	 * metadata with it, so setMeta runs before bindRoot.
	 */
	public static AFn META_set_storage_map;
	public static Var VAR_read_edn;
	public static Object ARGLISTS_read_edn;
	public static AFn META_read_edn;
	public static Var VAR_db_uri;
	public static Object ARGLISTS_db_uri;
	public static AFn META_db_uri;
	public static Var VAR_conn;
	public static Object ARGLISTS_conn;
	public static AFn META_conn;
	public static Var VAR_response;
	public static Object ARGLISTS_response;
	public static AFn META_response;
	public static Var VAR_tst;
	public static Object ARGLISTS_tst;
	public static AFn META_tst;
	public static Var VAR_windowed;
	public static Object ARGLISTS_windowed;
	public static AFn META_windowed;
	public static Var VAR_limited;
	public static Object ARGLISTS_limited;
	public static AFn META_limited;
	/**
	 * The var name is datom->map. Only this Java field name spells the arrow as _to_.
	 */
	public static Var VAR_datom_to_map;
	public static Object ARGLISTS_datom_to_map;
	public static AFn META_datom_to_map;
	public static Var VAR_prep_tx_ret;
	public static Object ARGLISTS_prep_tx_ret;
	public static AFn META_prep_tx_ret;
	public static Var VAR_wrap_reading_params;
	public static Object ARGLISTS_wrap_reading_params;
	public static AFn META_wrap_reading_params;
	/**
	 * The var name ends in a question mark, written here as the suffix _q. load binds it to a
	 * function object whose class name spells the mark as _QMARK_.
	 */
	public static Var VAR_matches_origin_whitelist_q;
	public static Object ARGLISTS_matches_origin_whitelist_q;
	public static AFn META_matches_origin_whitelist_q;
	public static Var VAR_wrap_cors_preflight;
	public static Object ARGLISTS_wrap_cors_preflight;
	public static AFn META_wrap_cors_preflight;
	public static Var VAR_wrap_cors_request;
	public static Object ARGLISTS_wrap_cors_request;
	public static AFn META_wrap_cors_request;
	/**
	 * A plain value var, not a function. Its root comes straight from VALUE_html_media, and its
	 * metadata has :column but no :arglists.
	 */
	public static Var VAR_html_media;
	public static AFn META_html_media;
	public static AFn VALUE_html_media;
	public static Var VAR_edn_media;
	public static AFn META_edn_media;
	public static AFn VALUE_edn_media;
	/**
	 * This var has no VALUE field. load computes its root from the edn-media and html-media roots,
	 * so those two must be bound first.
	 */
	public static Var VAR_edn_or_html_media;
	public static AFn META_edn_or_html_media;
	/**
	 * Root of clojure.core/concat. load uses it only to join the two media vectors into the root
	 * of edn-or-html-media.
	 */
	public static Var VAR_concat;
	public static Var VAR_html5;
	public static Object ARGLISTS_html5;
	public static AFn META_html5;
	/**
	 * index, api, stores and query all share one arglist naming a single request argument. Their
	 * functions take one request.
	 */
	public static Var VAR_index;
	public static Object ARGLISTS_index;
	public static AFn META_index;
	public static Var VAR_api;
	public static Object ARGLISTS_api;
	public static AFn META_api;
	public static Var VAR_request_method_in;
	public static Object ARGLISTS_request_method_in;
	public static AFn META_request_method_in;
	public static Var VAR_stores;
	public static Object ARGLISTS_stores;
	public static AFn META_stores;
	public static Var VAR_catalog;
	public static Object ARGLISTS_catalog;
	public static AFn META_catalog;
	public static Var VAR_datoms_table;
	public static Object ARGLISTS_datoms_table;
	public static AFn META_datoms_table;
	public static Var VAR_db_transact;
	public static Object ARGLISTS_db_transact;
	public static AFn META_db_transact;
	public static Var VAR_db_info;
	public static Object ARGLISTS_db_info;
	public static AFn META_db_info;
	public static Var VAR_get_datoms;
	public static Object ARGLISTS_get_datoms;
	public static AFn META_get_datoms;
	public static Var VAR_get_range;
	public static Object ARGLISTS_get_range;
	public static AFn META_get_range;
	public static Var VAR_db_datoms;
	public static Object ARGLISTS_db_datoms;
	public static AFn META_db_datoms;
	public static Var VAR_db_entity;
	public static Object ARGLISTS_db_entity;
	public static AFn META_db_entity;
	public static Var VAR_query;
	public static Object ARGLISTS_query;
	public static AFn META_query;
	public static Var VAR_db_events;
	public static Object ARGLISTS_db_events;
	public static AFn META_db_events;
	public static Var VAR_load_resource;
	public static Object ARGLISTS_load_resource;
	public static AFn META_load_resource;
	public static Var VAR_parse_edn_post_body;
	public static Object ARGLISTS_parse_edn_post_body;
	public static AFn META_parse_edn_post_body;
	public static Var VAR_accept_edn_default;
	public static Object ARGLISTS_accept_edn_default;
	public static AFn META_accept_edn_default;
	public static Var VAR_log_request;
	public static Object ARGLISTS_log_request;
	public static AFn META_log_request;
	public static Var VAR_remove_nil_params;
	public static Object ARGLISTS_remove_nil_params;
	public static AFn META_remove_nil_params;
	/**
	 * The routes var holds the result of wrapping a handler in a chain of middleware, not a
	 * defined function. For that reason it has no ARGLISTS field.
	 */
	public static Var VAR_routes;
	public static AFn META_routes;
	/**
	 * This var belongs to ring.middleware.params. RT.var interns it even if that namespace was
	 * never loaded, so its root must already be a function by the time load builds routes.
	 */
	public static Var VAR_wrap_params;
	public static Var VAR_wrap_keyword_params;
	/**
	 * servlet through -main are bound last, after routes, in the same order as these fields.
	 */
	public static Var VAR_servlet;
	public static Object ARGLISTS_servlet;
	public static AFn META_servlet;
	public static Var VAR_service_queue;
	public static Object ARGLISTS_service_queue;
	public static AFn META_service_queue;
	/**
	 * event-servlet takes no arguments. Its arglist is one empty vector.
	 */
	public static Var VAR_event_servlet;
	public static Object ARGLISTS_event_servlet;
	public static AFn META_event_servlet;
	public static Var VAR_start;
	public static Object ARGLISTS_start;
	public static AFn META_start;
	/**
	 * The var name is -main, with a leading dash. Its arglist is [& args], so it accepts any
	 * number of arguments.
	 */
	public static Var VAR_main;
	public static Object ARGLISTS_main;
	public static AFn META_main;
	/**
	 * Fills the first group of static fields. Each RT.var call interns its var and creates the
	 * namespace if it is missing. The var has no root until load binds one, and calling it before
	 * then fails.
	 */
	public static void __init0(){
		// Only the var is looked up here. load reads its root at call time with getRawRoot.
		VAR_in_ns = ((Var)RT.var("clojure.core", "in-ns"));
		SYM_torvania_rest = ((AFn)Symbol.intern(null, "torvania.rest"));
		SYM_clojure_core = ((AFn)Symbol.intern(null, "clojure.core"));
		VAR_warn_on_reflection = ((Var)RT.var("clojure.core", "*warn-on-reflection*"));
		// The namespace string must match the one given to in-ns. Otherwise load would set
		// metadata and roots on vars in a different namespace.
		VAR_set_storage_map = ((Var)RT.var("torvania.rest", "set-storage-map"));
		KW_column = ((Keyword)RT.keyword(null, "column"));
		ONE = Integer.valueOf((int)0x1l);
		KW_arglists = ((Keyword)RT.keyword(null, "arglists"));
		ARGLISTS_set_storage_map = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "alias-uri-map")})}));
		// RT.map takes alternating keys and values: :arglists then its list, :column then 1. An
		// odd-length array would break this pairing.
		META_set_storage_map = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "alias-uri-map")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_read_edn = ((Var)RT.var("torvania.rest", "read-edn"));
		// There are two arities, [str] and [stm encoding]. Each argument symbol carries :tag
		// metadata naming String or InputStream, attached with withMeta.
		ARGLISTS_read_edn = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{((IObj)Symbol.intern(null, "str")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")})))}), RT.vector(new Object []{((IObj)Symbol.intern(null, "stm")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "InputStream")}))), ((IObj)Symbol.intern(null, "encoding")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")})))})}));
		META_read_edn = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{((IObj)Symbol.intern(null, "str")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")})))}), RT.vector(new Object []{((IObj)Symbol.intern(null, "stm")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "InputStream")}))), ((IObj)Symbol.intern(null, "encoding")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")})))})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_db_uri = ((Var)RT.var("torvania.rest", "db-uri"));
		ARGLISTS_db_uri = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})}));
		META_db_uri = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_conn = ((Var)RT.var("torvania.rest", "conn"));
		ARGLISTS_conn = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})}));
		META_conn = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_response = ((Var)RT.var("torvania.rest", "response"));
		ARGLISTS_response = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "data")})}));
		META_response = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "data")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_tst = ((Var)RT.var("torvania.rest", "tst"));
		ARGLISTS_tst = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "req")})}));
		META_tst = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "req")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_windowed = ((Var)RT.var("torvania.rest", "windowed"));
		// The second argument is a destructuring map, {:keys [basis-t as-of since history]}. The
		// function therefore takes a database and a map whose keys are named by these symbols.
		ARGLISTS_windowed = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "db"), RT.map(new Object []{RT.keyword(null, "keys"), RT.vector(new Object []{Symbol.intern(null, "basis-t"), Symbol.intern(null, "as-of"), Symbol.intern(null, "since"), Symbol.intern(null, "history")})})})}));
		META_windowed = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "db"), RT.map(new Object []{RT.keyword(null, "keys"), RT.vector(new Object []{Symbol.intern(null, "basis-t"), Symbol.intern(null, "as-of"), Symbol.intern(null, "since"), Symbol.intern(null, "history")})})})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_limited = ((Var)RT.var("torvania.rest", "limited"));
		// The same destructuring form, with keys offset and limit, follows the data argument.
		ARGLISTS_limited = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "data"), RT.map(new Object []{RT.keyword(null, "keys"), RT.vector(new Object []{Symbol.intern(null, "offset"), Symbol.intern(null, "limit")})})})}));
		META_limited = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "data"), RT.map(new Object []{RT.keyword(null, "keys"), RT.vector(new Object []{Symbol.intern(null, "offset"), Symbol.intern(null, "limit")})})})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_datom_to_map = ((Var)RT.var("torvania.rest", "datom->map"));
		ARGLISTS_datom_to_map = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "d")})}));
		META_datom_to_map = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "d")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_prep_tx_ret = ((Var)RT.var("torvania.rest", "prep-tx-ret"));
		ARGLISTS_prep_tx_ret = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "tx-ret"), Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})}));
		META_prep_tx_ret = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "tx-ret"), Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_wrap_reading_params = ((Var)RT.var("torvania.rest", "wrap-reading-params"));
		ARGLISTS_wrap_reading_params = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})}));
		META_wrap_reading_params = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_matches_origin_whitelist_q = ((Var)RT.var("torvania.rest", "matches-origin-whitelist?"));
		ARGLISTS_matches_origin_whitelist_q = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "whitelist"), Symbol.intern(null, "origin")})}));
		META_matches_origin_whitelist_q = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "whitelist"), Symbol.intern(null, "origin")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_wrap_cors_preflight = ((Var)RT.var("torvania.rest", "wrap-cors-preflight"));
		ARGLISTS_wrap_cors_preflight = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})}));
		META_wrap_cors_preflight = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_wrap_cors_request = ((Var)RT.var("torvania.rest", "wrap-cors-request"));
		ARGLISTS_wrap_cors_request = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})}));
		META_wrap_cors_request = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_html_media = ((Var)RT.var("torvania.rest", "html-media"));
		META_html_media = ((AFn)RT.map(new Object []{RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		// These are two HTML media ranges with weights 0.9 and 0.8. edn-or-html-media places them
		// after the unweighted EDN type.
		VALUE_html_media = ((AFn)RT.vector(new Object []{"text/html;q=0.9", "application/xhtml+xml;q=0.8"}));
		VAR_edn_media = ((Var)RT.var("torvania.rest", "edn-media"));
		META_edn_media = ((AFn)RT.map(new Object []{RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		// A one-element vector. concat reads edn-media first, so application/edn heads the
		// combined sequence.
		VALUE_edn_media = ((AFn)RT.vector(new Object []{"application/edn"}));
		VAR_edn_or_html_media = ((Var)RT.var("torvania.rest", "edn-or-html-media"));
		// Only :column is present, since the root is not a function. The root comes from concat,
		// for example ("application/edn" "text/html;q=0.9" "application/xhtml+xml;q=0.8"), a lazy
		// sequence rather than a vector.
		META_edn_or_html_media = ((AFn)RT.map(new Object []{RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_concat = ((Var)RT.var("clojure.core", "concat"));
		VAR_html5 = ((Var)RT.var("torvania.rest", "html5"));
		// The ampersand marks the rest of the arguments. html5 takes zero or more forms.
		ARGLISTS_html5 = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "&"), Symbol.intern(null, "forms")})}));
		META_html5 = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "&"), Symbol.intern(null, "forms")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_index = ((Var)RT.var("torvania.rest", "index"));
		// The argument symbol keeps its suffixed name as given. The same symbol appears in the
		// arglists of api, stores and query.
		ARGLISTS_index = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})}));
		META_index = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_api = ((Var)RT.var("torvania.rest", "api"));
		ARGLISTS_api = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})}));
		META_api = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_request_method_in = ((Var)RT.var("torvania.rest", "request-method-in"));
		ARGLISTS_request_method_in = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "method-set")})}));
		META_request_method_in = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "method-set")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_stores = ((Var)RT.var("torvania.rest", "stores"));
		ARGLISTS_stores = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})}));
		META_stores = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_catalog = ((Var)RT.var("torvania.rest", "catalog"));
		ARGLISTS_catalog = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage")})}));
		META_catalog = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_datoms_table = ((Var)RT.var("torvania.rest", "datoms-table"));
		ARGLISTS_datoms_table = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "id"), Symbol.intern(null, "datoms"), Symbol.intern(null, "ecell")})}));
		META_datoms_table = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "id"), Symbol.intern(null, "datoms"), Symbol.intern(null, "ecell")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_db_transact = ((Var)RT.var("torvania.rest", "db-transact"));
		ARGLISTS_db_transact = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})}));
		META_db_transact = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_db_info = ((Var)RT.var("torvania.rest", "db-info"));
		// db-info, db-datoms, db-entity and db-events each take storage, dbname and t, in that
		// order.
		ARGLISTS_db_info = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})}));
		META_db_info = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_get_datoms = ((Var)RT.var("torvania.rest", "get-datoms"));
		ARGLISTS_get_datoms = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "params"), Symbol.intern(null, "db")})}));
		META_get_datoms = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "params"), Symbol.intern(null, "db")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_get_range = ((Var)RT.var("torvania.rest", "get-range"));
		ARGLISTS_get_range = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "params"), Symbol.intern(null, "db")})}));
		META_get_range = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "params"), Symbol.intern(null, "db")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_db_datoms = ((Var)RT.var("torvania.rest", "db-datoms"));
		ARGLISTS_db_datoms = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})}));
		META_db_datoms = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_db_entity = ((Var)RT.var("torvania.rest", "db-entity"));
		ARGLISTS_db_entity = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})}));
		META_db_entity = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_query = ((Var)RT.var("torvania.rest", "query"));
		ARGLISTS_query = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})}));
		META_query = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "request__16827__auto__")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
	}
	/**
	 * Fills the remaining static fields, including the two ring middleware vars. It touches no
	 * field that __init0 sets, so the order between the two matters only in that both must finish
	 * before load.
	 */
	public static void __init1(){
		VAR_db_events = ((Var)RT.var("torvania.rest", "db-events"));
		ARGLISTS_db_events = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})}));
		META_db_events = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "storage"), Symbol.intern(null, "dbname"), Symbol.intern(null, "t")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_load_resource = ((Var)RT.var("torvania.rest", "load-resource"));
		ARGLISTS_load_resource = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "req"), Symbol.intern(null, "res")})}));
		META_load_resource = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "req"), Symbol.intern(null, "res")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_parse_edn_post_body = ((Var)RT.var("torvania.rest", "parse-edn-post-body"));
		ARGLISTS_parse_edn_post_body = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})}));
		META_parse_edn_post_body = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_accept_edn_default = ((Var)RT.var("torvania.rest", "accept-edn-default"));
		ARGLISTS_accept_edn_default = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})}));
		META_accept_edn_default = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_log_request = ((Var)RT.var("torvania.rest", "log-request"));
		ARGLISTS_log_request = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})}));
		META_log_request = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_remove_nil_params = ((Var)RT.var("torvania.rest", "remove-nil-params"));
		ARGLISTS_remove_nil_params = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})}));
		META_remove_nil_params = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "h")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_routes = ((Var)RT.var("torvania.rest", "routes"));
		META_routes = ((AFn)RT.map(new Object []{RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		// Interning alone does not load ring.middleware.params. The var stays unbound until that
		// namespace's own code defines it.
		VAR_wrap_params = ((Var)RT.var("ring.middleware.params", "wrap-params"));
		// This is the keyword-params middleware var. Like wrap-params, it is read through
		// getRawRoot when routes is built.
		VAR_wrap_keyword_params = ((Var)RT.var("ring.middleware.keyword-params", "wrap-keyword-params"));
		VAR_servlet = ((Var)RT.var("torvania.rest", "servlet"));
		ARGLISTS_servlet = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})}));
		META_servlet = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "handler")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_service_queue = ((Var)RT.var("torvania.rest", "service-queue"));
		// desc is tagged String and clients has no tag. Only the tagged argument carries a
		// metadata map.
		ARGLISTS_service_queue = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{((IObj)Symbol.intern(null, "desc")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")}))), Symbol.intern(null, "clients")})}));
		META_service_queue = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{((IObj)Symbol.intern(null, "desc")).withMeta(((IPersistentMap)RT.map(new Object []{RT.keyword(null, "tag"), Symbol.intern(null, "String")}))), Symbol.intern(null, "clients")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_event_servlet = ((Var)RT.var("torvania.rest", "event-servlet"));
		// An arglist list holding one empty vector describes a single zero-argument arity.
		ARGLISTS_event_servlet = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{})}));
		META_event_servlet = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_start = ((Var)RT.var("torvania.rest", "start"));
		// start takes one argument, port.
		ARGLISTS_start = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "port")})}));
		META_start = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "port")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
		VAR_main = ((Var)RT.var("torvania.rest", "-main"));
		ARGLISTS_main = PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
		META_main = ((AFn)RT.map(new Object []{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object []{RT.vector(new Object []{Symbol.intern(null, "&"), Symbol.intern(null, "args")})})), RT.keyword(null, "column"), Integer.valueOf((int)0x1l)}));
	}
	/**
	 * Rethrows any Throwable unchanged, without wrapping it. The cast to the type parameter T is
	 * erased, so the original object is thrown as it is. The declared return type lets the caller
	 * write a throw statement, which the compiler needs inside a static block, but the method
	 * never returns normally.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		// Unchecked cast. At run time it checks nothing, so checked exceptions pass through too.
		throw (T)thrown;
	}
	/**
	 * The order of the binding steps matters. routes is built from the roots of
	 * accept-edn-default, wrap-params, wrap-keyword-params, wrap-reading-params,
	 * parse-edn-post-body, remove-nil-params, wrap-cors-preflight and wrap-cors-request, in that
	 * nesting from outside to inside, around the handler rest$fn__17439. Every namespace var among
	 * these must already be bound, so moving routes earlier would invoke unbound roots.
	 */
	public static void load() throws Exception{
		((IFn)VAR_in_ns.getRawRoot()).invoke(SYM_torvania_rest);
		((IFn)(new rest$loading__4910__auto__())).invoke();
		// in-ns has just made torvania.rest the current namespace. The transaction body runs only
		// when that namespace is not clojure.core, which is always true here, so the comparison
		// never skips it.
		if(!((Symbol)SYM_torvania_rest).equals(SYM_clojure_core))
		LockingTransaction.runInTransaction(((Callable)(new rest$fn__16913())));
		// This turns on reflection warnings only for the rest of this load, through the binding
		// require (RT.load) pushes. It does not change the global root value.
		VAR_warn_on_reflection.set(true);
		((IFn)(new rest$fn__16915())).invoke();
		((IFn)(new rest$fn__16918())).invoke();
		((Var)VAR_set_storage_map).setMeta(((IPersistentMap)META_set_storage_map));
		((Var)VAR_set_storage_map).bindRoot(((IFn)(new rest$set_storage_map())));
		((Var)VAR_read_edn).setMeta(((IPersistentMap)META_read_edn));
		((Var)VAR_read_edn).bindRoot(((IFn)(new rest$read_edn())));
		((Var)VAR_db_uri).setMeta(((IPersistentMap)META_db_uri));
		((Var)VAR_db_uri).bindRoot(((IFn)(new rest$db_uri())));
		((Var)VAR_conn).setMeta(((IPersistentMap)META_conn));
		((Var)VAR_conn).bindRoot(((IFn)(new rest$conn())));
		((Var)VAR_response).setMeta(((IPersistentMap)META_response));
		((Var)VAR_response).bindRoot(((IFn)(new rest$response())));
		((Var)VAR_tst).setMeta(((IPersistentMap)META_tst));
		((Var)VAR_tst).bindRoot(((IFn)(new rest$tst())));
		((Var)VAR_windowed).setMeta(((IPersistentMap)META_windowed));
		((Var)VAR_windowed).bindRoot(((IFn)(new rest$windowed())));
		((Var)VAR_limited).setMeta(((IPersistentMap)META_limited));
		((Var)VAR_limited).bindRoot(((IFn)(new rest$limited())));
		((Var)VAR_datom_to_map).setMeta(((IPersistentMap)META_datom_to_map));
		((Var)VAR_datom_to_map).bindRoot(((IFn)(new rest$datom__GT_map())));
		((Var)VAR_prep_tx_ret).setMeta(((IPersistentMap)META_prep_tx_ret));
		((Var)VAR_prep_tx_ret).bindRoot(((IFn)(new rest$prep_tx_ret())));
		((Var)VAR_wrap_reading_params).setMeta(((IPersistentMap)META_wrap_reading_params));
		((Var)VAR_wrap_reading_params).bindRoot(((IFn)(new rest$wrap_reading_params())));
		((Var)VAR_matches_origin_whitelist_q).setMeta(((IPersistentMap)META_matches_origin_whitelist_q));
		((Var)VAR_matches_origin_whitelist_q).bindRoot(((IFn)(new rest$matches_origin_whitelist_QMARK_())));
		((Var)VAR_wrap_cors_preflight).setMeta(((IPersistentMap)META_wrap_cors_preflight));
		((Var)VAR_wrap_cors_preflight).bindRoot(((IFn)(new rest$wrap_cors_preflight())));
		((Var)VAR_wrap_cors_request).setMeta(((IPersistentMap)META_wrap_cors_request));
		((Var)VAR_wrap_cors_request).bindRoot(((IFn)(new rest$wrap_cors_request())));
		((Var)VAR_html_media).setMeta(((IPersistentMap)META_html_media));
		((Var)VAR_html_media).bindRoot(VALUE_html_media);
		((Var)VAR_edn_media).setMeta(((IPersistentMap)META_edn_media));
		((Var)VAR_edn_media).bindRoot(VALUE_edn_media);
		((Var)VAR_edn_or_html_media).setMeta(((IPersistentMap)META_edn_or_html_media));
		((Var)VAR_edn_or_html_media).bindRoot(((IFn)VAR_concat.getRawRoot()).invoke(((Var)VAR_edn_media).getRawRoot(), ((Var)VAR_html_media).getRawRoot()));
		((Var)VAR_html5).setMeta(((IPersistentMap)META_html5));
		((Var)VAR_html5).bindRoot(((IFn)(new rest$html5())));
		((Var)VAR_index).setMeta(((IPersistentMap)META_index));
		((Var)VAR_index).bindRoot(((IFn)(new rest$index())));
		((Var)VAR_api).setMeta(((IPersistentMap)META_api));
		((Var)VAR_api).bindRoot(((IFn)(new rest$api())));
		((Var)VAR_request_method_in).setMeta(((IPersistentMap)META_request_method_in));
		((Var)VAR_request_method_in).bindRoot(((IFn)(new rest$request_method_in())));
		((Var)VAR_stores).setMeta(((IPersistentMap)META_stores));
		((Var)VAR_stores).bindRoot(((IFn)(new rest$stores())));
		((Var)VAR_catalog).setMeta(((IPersistentMap)META_catalog));
		((Var)VAR_catalog).bindRoot(((IFn)(new rest$catalog())));
		((Var)VAR_datoms_table).setMeta(((IPersistentMap)META_datoms_table));
		((Var)VAR_datoms_table).bindRoot(((IFn)(new rest$datoms_table())));
		((Var)VAR_db_transact).setMeta(((IPersistentMap)META_db_transact));
		((Var)VAR_db_transact).bindRoot(((IFn)(new rest$db_transact())));
		((Var)VAR_db_info).setMeta(((IPersistentMap)META_db_info));
		((Var)VAR_db_info).bindRoot(((IFn)(new rest$db_info())));
		((Var)VAR_get_datoms).setMeta(((IPersistentMap)META_get_datoms));
		((Var)VAR_get_datoms).bindRoot(((IFn)(new rest$get_datoms())));
		((Var)VAR_get_range).setMeta(((IPersistentMap)META_get_range));
		((Var)VAR_get_range).bindRoot(((IFn)(new rest$get_range())));
		((Var)VAR_db_datoms).setMeta(((IPersistentMap)META_db_datoms));
		((Var)VAR_db_datoms).bindRoot(((IFn)(new rest$db_datoms())));
		((Var)VAR_db_entity).setMeta(((IPersistentMap)META_db_entity));
		((Var)VAR_db_entity).bindRoot(((IFn)(new rest$db_entity())));
		((Var)VAR_query).setMeta(((IPersistentMap)META_query));
		((Var)VAR_query).bindRoot(((IFn)(new rest$query())));
		((Var)VAR_db_events).setMeta(((IPersistentMap)META_db_events));
		((Var)VAR_db_events).bindRoot(((IFn)(new rest$db_events())));
		((Var)VAR_load_resource).setMeta(((IPersistentMap)META_load_resource));
		((Var)VAR_load_resource).bindRoot(((IFn)(new rest$load_resource())));
		((Var)VAR_parse_edn_post_body).setMeta(((IPersistentMap)META_parse_edn_post_body));
		((Var)VAR_parse_edn_post_body).bindRoot(((IFn)(new rest$parse_edn_post_body())));
		((Var)VAR_accept_edn_default).setMeta(((IPersistentMap)META_accept_edn_default));
		((Var)VAR_accept_edn_default).bindRoot(((IFn)(new rest$accept_edn_default())));
		((Var)VAR_log_request).setMeta(((IPersistentMap)META_log_request));
		((Var)VAR_log_request).bindRoot(((IFn)(new rest$log_request())));
		((Var)VAR_remove_nil_params).setMeta(((IPersistentMap)META_remove_nil_params));
		((Var)VAR_remove_nil_params).bindRoot(((IFn)(new rest$remove_nil_params())));
		((Var)VAR_routes).setMeta(((IPersistentMap)META_routes));
		((Var)VAR_routes).bindRoot(((IFn)((Var)VAR_accept_edn_default).getRawRoot()).invoke(((IFn)((Var)VAR_wrap_params).getRawRoot()).invoke(((IFn)((Var)VAR_wrap_keyword_params).getRawRoot()).invoke(((IFn)((Var)VAR_wrap_reading_params).getRawRoot()).invoke(((IFn)((Var)VAR_parse_edn_post_body).getRawRoot()).invoke(((IFn)((Var)VAR_remove_nil_params).getRawRoot()).invoke(((IFn)((Var)VAR_wrap_cors_preflight).getRawRoot()).invoke(((IFn)((Var)VAR_wrap_cors_request).getRawRoot()).invoke((new rest$fn__17439()))))))))));
		((Var)VAR_servlet).setMeta(((IPersistentMap)META_servlet));
		((Var)VAR_servlet).bindRoot(((IFn)(new rest$servlet())));
		((Var)VAR_service_queue).setMeta(((IPersistentMap)META_service_queue));
		((Var)VAR_service_queue).bindRoot(((IFn)(new rest$service_queue())));
		((Var)VAR_event_servlet).setMeta(((IPersistentMap)META_event_servlet));
		((Var)VAR_event_servlet).bindRoot(((IFn)(new rest$event_servlet())));
		((Var)VAR_start).setMeta(((IPersistentMap)META_start));
		((Var)VAR_start).bindRoot(((IFn)(new rest$start())));
		((Var)VAR_main).setMeta(((IPersistentMap)META_main));
		((Var)VAR_main).bindRoot(((IFn)(new rest$_main())));
	}
	static {
		// Catches any Throwable from the init methods or from load. Throwing out of a static
		// initializer fails class initialization: the JVM wraps non-Error exceptions in
		// ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
		try{
			// Both init methods run before load, because load dereferences every VAR and META
			// field, and a null field would throw NullPointerException.
			__init0();
			// The media vectors, the concat var and the ring vars that load reads are set in one
			// of these two methods.
			__init1();
			// These thread bindings must be in place before load runs. The in-ns call changes
			// the thread-bound *ns*, and Var.set throws
			// IllegalStateException on a var that has no thread binding.
			clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.rest__init").getClassLoader());
			// The inner try makes sure the pushed bindings are removed even when load throws, so
			// the calling thread does not keep torvania.rest as its namespace.
			try{
				// Runs the namespace setup. Because of the in-ns call inside load, *ns* is rebound
				// within this frame.
				load();
			}
			finally{
				// Pops the one frame pushed by pushNSandLoader. This restores the namespace, the
				// reflection-warning setting and the loader bindings that the thread had before.
				Var.popThreadBindings();
			}
		}
		catch(Throwable undeclared$){
			// The throw statement satisfies the compiler. rethrow$ throws on its own, so the
			// original exception leaves the initializer with its type unchanged.
			throw rethrow$(undeclared$);
		}
	}
}
