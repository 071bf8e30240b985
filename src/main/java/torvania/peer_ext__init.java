/*
 * Loads the Clojure namespace torvania.peer-ext when this class initializes: the static block
 * fills the constant fields, pushes namespace and class-loader bindings, then runs load. load
 * switches into the namespace, runs a loading function, and binds the var notify to a function
 * object carrying arglists metadata.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class peer_ext__init{
public static Var const__0;
public static AFn const__1;
public static AFn const__2;
public static Var const__3;
public static Keyword const__4;
public static Object const__5;
public static Keyword const__6;
public static Object const__7;
public static AFn const__8;

public static void load() throws Exception{
	{
	((IFn) const__0.getRawRoot()).invoke(const__1);
	((IFn) (Object) new peer_ext$loading__4910__auto__()).invoke();;
	// The namespace symbol is compared with clojure.core, and the callable runs inside an STM
	// transaction only when they differ.
	if(!((Symbol)(Object)const__1).equals(const__2))
		LockingTransaction.runInTransaction((Callable) (Object) new peer_ext$fn__8029());;
	{
	Var v = const__3;
	// Metadata is set before bindRoot, so notify already carries arglists ([desc]) and column 1
	// when its root is bound.
	v.setMeta((IPersistentMap) const__8);
	v.bindRoot(new peer_ext$notify());
	}
	
	}
}


static {
try{
	__init0();
		clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.peer_ext__init").getClassLoader());
	try{
	  load();
	  }
	finally
		{
		// Running in finally pops the pushed bindings even when load throws.
		Var.popThreadBindings();
		}
	}
catch(Throwable t)
	{
	throw rethrow(t);
	}
}

public static void __init0(){
	const__0 = (Var)RT.var("clojure.core", "in-ns");
	const__1 = (AFn)(Object) Symbol.intern((String) null, "torvania.peer-ext");
	const__2 = (AFn)(Object) Symbol.intern((String) null, "clojure.core");
	const__3 = (Var)RT.var("torvania.peer-ext", "notify");
	const__4 = (Keyword)RT.keyword((String) null, "column");
	const__5 = 1;
	const__6 = (Keyword)RT.keyword((String) null, "arglists");
	const__7 = PersistentList.create(Arrays.asList((Object)RT.vector(new Object[]{
Symbol.intern((String) null, "desc")})));
	const__8 = (AFn)RT.map(new Object[]{RT.keyword((String) null, "arglists"), PersistentList.create(Arrays.asList((Object)RT.vector(new Object[]{
Symbol.intern((String) null, "desc")}))), RT.keyword((String) null, "column"), 1});
}

/**
 * The unchecked generic cast lets any Throwable, checked ones included, leave the static
 * initializer unwrapped.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
throw (T) t;
}
}
