package torvania;

import static torvania.integrity$progress_reduce.*;

import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Util;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import torvania.db.Db;

/**
 * (validate-all uri): every check of the database uri names, as storage holds it: those of validate-memory-safe,
 * then the attribute stats, fulltext and garbage. Prints each check, its progress and problems; returns the problems.
 * Also the runner of the namespace's CLI functions.
 */
public final class integrity$validate_all extends AFunction {
	/**
	 * One progress-dot function is shared by every check.
	 */
	static final Object DOT = new integrity$progress_dot();

	/**
	 * A body of checks run against one Run. It may throw; cli rethrows unchecked.
	 */
	interface Checks {
		void run(Run r) throws Exception;
	}

	/** A run of checks over one database: each prints what it checks, its dots, then " ok" or its problems. */
	static final class Run {
		Object cr;
		Db db;
		/**
		 * Holds the first load failure, so later db() calls rethrow it instead of loading again.
		 */
		Throwable failed;
		PersistentVector problems = PersistentVector.EMPTY;

		/** The database as storage holds it, loaded once (get-db). */
		Db db() {
			// After a failed load, every check that needs the db fails at once with the same
			// error.
			if (failed != null) throw Util.sneakyThrow(failed);
			try {
				return db != null ? db : (db = (Db) callOwn("get-db", cr));
			} catch (Throwable e) {
				throw Util.sneakyThrow(failed = e);
			}
		}

		/** cr with the loaded database as its :db. */
		Object crdb() {
			return RT.assoc(cr, DB, db());
		}

		/**
		 * Runs body and realizes its whole seq. A throw part-way keeps the problems already
		 * collected and adds one :check-failed after them.
		 */
		void check(String what, Callable<Object> body) {
			say(what);
			ArrayList<Object> got = new ArrayList<>();
			try {
				for (ISeq s = RT.seq(body.call()); s != null; s = s.next()) got.add(s.first());
			} catch (Throwable e) {
				got.add(problem("check-failed", kw("message"), String.valueOf(e)));
			}
			// For example, " 1 problem:" or " 3 problems:".
			say(got.isEmpty() ? " ok\n" : " " + got.size() + (got.size() == 1 ? " problem:\n" : " problems:\n"));
			// Each problem is shown through reporter and then tagged with the check's description
			// under :check.
			IFn report = (IFn) callOwn("reporter", new AFunction() {
				public Object invoke(Object p) {
					return show(p);
				}
			});
			// cons on a vector appends, so problems stay in check order.
			for (Object p : got) problems = problems.cons(RT.assoc(report.invoke(p), kw("check"), what));
		}
	}

	/** Runs checks over the database uri names; a uri of no database gets its message and the problem :no-such-database. */
	static Object cli(Object uri, Checks checks) {
		Run r = new Run();
		r.cr = resources(uri);
		// A resources map carrying :problem is the no-such-database problem. It is returned alone
		// and no checks run.
		if (RT.get(r.cr, PROBLEM) != null) return RT.vector(r.cr);
		say("Checking " + uri + " (database " + RT.get(r.cr, DB_ID) + ")\n");
		try {
			checks.run(r);
		} catch (Exception e) {
			// sneakyThrow rethrows checked exceptions without wrapping them.
			throw Util.sneakyThrow(e);
		}
		int n = r.problems.count();
		say(n == 0 ? "No problems found.\n" : n + (n == 1 ? " problem" : " problems") + " found.\n");
		return r.problems;
	}

	/** (connection-resources uri), or, for a uri of no database, its message printed and the problem :no-such-database. */
	static Object resources(Object uri) {
		try {
			return callOwn("connection-resources", uri);
		} catch (ExceptionInfo e) {
			// Only db-not-found becomes a problem; any other ExceptionInfo propagates.
			if (!kw("db.error/db-not-found").equals(RT.get(e.getData(), kw("db/error")))) throw e;
			say(e.getMessage() + "\n");
			return problem("no-such-database", URI, uri, kw("message"), e.getMessage());
		}
	}

	static void load(Run r) {
		// Forces the first load under its own check, so a load failure is reported here.
		r.check("the database loads from storage (index trees, then the log past them)", () -> {
			r.db();
			return null;
		});
	}

	static void indexChecks(Run r) {
		// One check per index order, each with its progress dots.
		for (Keyword k : ORDER) r.check("each " + k.getName() + " datom is found by a seek", () -> callOwn("unfindable-datom-seq", r.db(), k, DOT));
		r.check("index totals", () -> callOwn("validate-index-totals", r.db()));
		r.check("cardinality one", () -> callOwn("restated-card-one-seq", r.db()));
		r.check("uniqueness", () -> callOwn("unique-violation-seq", r.db()));
	}

	static void logChecks(Run r) {
		r.check("the log tree's nodes are reachable", () -> {
			// A log root id that olookup cannot find is reported directly, at level 2. With no log
			// root, n is nil and reachability runs on nil.
			Object rid = RT.get(integrity$log_dir_entry_seq.root(r.cr), LOG_ROOT), n = rid == null ? null : get(RT.get(r.cr, OLOOKUP), rid);
			return rid != null && n == null ? RT.vector(problem("unreachable-log-node", ID, rid, kw("level"), 2L))
					: callOwn("clusterfs-path-reachability", n, RT.get(r.cr, OLOOKUP), DOT);
		});
		r.check("log segment ids ascend in time", () -> callOwn("validate-segids-ascending-millis", r.cr, DOT));
		r.check("log ts ascend, each after its prev-t", () -> callOwn("validate-t-order", r.cr, DOT));
		r.check("log dir entries against their segments", () -> callOwn("crosscheck-dir-segs", r.cr, DOT));
	}

	static void logIndexChecks(Run r) {
		for (Keyword k : ORDER)
			r.check("the log's datoms are in " + k.getName(), () -> callOwn("crosscheck-log", integrity$log_seg_t_seq.txes(r.cr, 0L, true), r.db(), k, DOT));
		// This check takes cr with the loaded db under :db.
		r.check("the log's ts against the txInstant datoms", () -> callOwn("crosscheck-tx-range-with-tx-instant", r.crdb()));
	}

	static void memorySafe(Run r) {
		load(r);
		indexChecks(r);
		r.check("each index against the others", () -> callOwn("crosscheck-indexes", r.db()));
		logChecks(r);
		logIndexChecks(r);
		r.check("noHistory attributes keep no history", () -> callOwn("validate-nohistory", r.db()));
		r.check("indexed excisions", () -> callOwn("validate-indexed-excisions", r.db()));
	}

	public Object invoke(Object uri) {
		// Runs validate-memory-safe's checks first, then the three checks outside that set.
		return cli(uri, r -> {
			memorySafe(r);
			r.check("attribute stats across the indexes", () -> callOwn("attrs-with-inconsistent-stats", r.db()));
			r.check("fulltext", () -> callOwn("validate-fulltext", r.db(), RT.get(r.cr, OLOOKUP)));
			r.check("garbage is no longer in use", () -> callOwn("validate-garbage", r.cr, DOT));
		});
	}
}
