/*
 * Sets up the torvania.hornet namespace when this class is initialized. The static block first
 * fills the shared static fields through __init0 and __init1 with vars, keywords, symbols,
 * classes, arglists lists and metadata maps, then runs load inside a pushed thread-binding frame.
 * load switches into the namespace and runs a transaction. It then goes through the definitions in
 * a fixed order, giving each var its metadata and then its root: a constant, an atom or a function
 * object. Between those bindings it assembles the HornetImpl protocol map, creates the
 * start-session* method var, and extends the AsyncShutdown and BlockingConsumer protocols to
 * HornetQ client and server classes.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads the torvania.hornet namespace. It interns every var by name, attaches its metadata map, and
 * binds its root to a function object or constant. The order of the steps in load() is the order
 * the namespace defines them, so a step may rely only on vars bound above it.
 */
public class hornet__init {
    /**
     * clojure.core/in-ns, resolved by RT.var; load calls its raw root directly, so any thread
     * binding of in-ns itself would be bypassed.
     */
    public static Var inNsVar;
    /**
     * Namespace symbol handed to in-ns. It carries an empty metadata map, but Symbol equality
     * compares only namespace and name, so the clojure.core comparison in load is unaffected by
     * that metadata.
     */
    public static AFn nsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var warnOnReflectionVar;
    /**
     * Interned in torvania.hornet as soon as __init0 runs, which also creates that namespace if it
     * does not exist yet; the var stays unbound until load gives it an atom as its root.
     */
    public static Var workDirVar;
    public static Keyword columnKeyword;
    public static Object columnValue;
    public static AFn workDirMeta;
    public static Var atomVar;
    public static Var nettyConnectorFactoryVar;
    public static AFn nettyConnectorFactoryMeta;
    public static Var nettyAcceptorFactoryVar;
    public static AFn nettyAcceptorFactoryMeta;
    public static Var inVmConnectorFactoryVar;
    public static AFn inVmConnectorFactoryMeta;
    public static Var inVmAcceptorFactoryVar;
    public static AFn inVmAcceptorFactoryMeta;
    public static Var createTransportVar;
    public static Keyword arglistsKeyword;
    /**
     * Holds the same arglists list that createTransportMeta carries under :arglists, built as a
     * separate object; load attaches the Meta map to the var. The other Arglists fields pair with
     * their Meta maps in the same way.
     */
    public static Object createTransportArglists;
    public static Keyword privateKeyword;
    public static Keyword tagKeyword;
    /**
     * Class fields such as this one are filled with Class.forName in __init0. If a HornetQ class
     * cannot be found, ClassNotFoundException leaves __init0 at that point, and load never runs.
     */
    public static Object transportConfigurationClass;
    /**
     * Metadata for create-transport. Its :private true means other namespaces cannot resolve the
     * var by symbol, and the Class under :tag hints the return type to code that calls it.
     */
    public static AFn createTransportMeta;
    public static Var createAcceptorVar;
    public static Object createAcceptorArglists;
    public static AFn createAcceptorMeta;
    public static Var createConnectorVar;
    public static Object createConnectorArglists;
    public static AFn createConnectorMeta;
    public static Var remoteIpsVar;
    public static Object remoteIpsArglists;
    public static AFn remoteIpsMeta;
    public static Var createSecurityManagerVar;
    public static Object createSecurityManagerArglists;
    public static Object hornetQSecurityManagerClass;
    public static AFn createSecurityManagerMeta;
    public static Var createConfigurationVar;
    public static Object createConfigurationArglists;
    public static AFn createConfigurationMeta;
    public static Var startServerVar;
    public static Object startServerArglists;
    public static Object hornetQServerClass;
    public static AFn startServerMeta;
    public static Var alterMetaVar;
    public static Var hornetImplVar;
    public static Var assocVar;
    public static Keyword docKeyword;
    /**
     * assert-same-protocol is invoked through the Var itself, not its raw root, and invoking a Var
     * uses its current value, including any thread binding. For each method symbol in
     * startSessionSigs, it looks for an already bound var of that name and prints a warning if
     * that var belongs to another protocol or is a plain function.
     */
    public static Var assertSameProtocolVar;
    /**
     * A one-element list holding the method symbol start-session*, whose metadata records the
     * single arglist [_ creds args]; the first parameter is the value the protocol dispatches on.
     */
    public static ISeq startSessionSigs;
    /**
     * In load, alter-var-root applies merge to HornetImpl's current root and the assembled map.
     * Keys in the new map replace same-named keys, and any other keys already in the root remain.
     */
    public static Var alterVarRootVar;
    public static Var mergeVar;
    public static Keyword onKeyword;
    public static AFn hornetImplSymbol;
    public static Keyword onInterfaceKeyword;
    public static Object hornetImplClass;
    /**
     * In load, assoc adds :sigs, :var, :method-map and :method-builders to this map, and the
     * result is merged into the HornetImpl var's root.
     */
    public static AFn hornetImplOptions;
    public static Keyword sigsKeyword;
    /**
     * Protocol signatures keyed by method keyword. The single entry :start-session* holds :doc
     * nil, the arglists ([_ creds args]) and :name, which is the method symbol carrying those same
     * arglists as metadata.
     */
    public static AFn hornetImplSigs;
    public static Keyword varKeyword;
    public static Keyword methodMapKeyword;
    public static Keyword startSessionStarKeyword;
    /**
     * Maps the method keyword :start-session* to the same keyword.
     */
    public static AFn hornetImplMethodMap;
    public static Keyword methodBuildersKeyword;
    public static Var internVar;
    public static Var nsVar;
    public static Var withMetaVar;
    public static AFn startSessionSymbol;
    /**
     * Same content as the :start-session* entry of hornetImplSigs. In load, merge adds {:protocol
     * #'HornetImpl} to it, with-meta puts the result on the start-session* symbol, and intern
     * creates that var in *ns*. The var becomes the only key of :method-builders, with a new
     * hornet$fn__6564 as its value.
     */
    public static AFn startSessionProtocolMap;
    public static Keyword protocolKeyword;
    /**
     * -reset-methods receives the merged protocol map, not the var, so it has to run after
     * alter-var-root. It walks :method-builders and rebinds each listed var's root to the value
     * its builder returns, which is how start-session* gets a callable root.
     */
    public static Var resetMethodsVar;
    public static AFn hornetImplName;
    public static Var startSessionVar;
    public static Object startSessionArglists;
    public static AFn startSessionMeta;
    public static Var wrapAsFailureListenerVar;
    public static Object wrapAsFailureListenerArglists;
    public static AFn wrapAsFailureListenerMeta;
    public static Var createSessionFactoryVar;
    public static Object createSessionFactoryArglists;
    public static Object sessionFactoryBundleClass;
    public static AFn createSessionFactoryMeta;
    /**
     * clojure.core/extend. load calls it with a class, the raw root of a protocol var, and a map
     * from method keyword to function, so the protocol var must already hold its protocol map when
     * load reaches those calls.
     */
    public static Var extendVar;
    public static Object serverLocatorClass;
    public static Var asyncShutdownProtocolVar;
    /**
     * :async-shutdown, the one method key supplied in each of the six AsyncShutdown extend calls
     * in load.
     */
    public static Keyword asyncShutdownKeyword;
    public static Object clientSessionClass;
    public static Object clientConsumerClass;
    public static Object clientSessionFactoryClass;
    public static Object clientProducerClass;
    public static Var createTemporaryQueueVar;
    public static Object createTemporaryQueueArglists;
    public static AFn createTemporaryQueueMeta;
    public static Var deleteQueueVar;
    public static Object deleteQueueArglists;
    public static AFn deleteQueueMeta;
    public static Var createProducerVar;
    public static Object createProducerArglists;
    public static AFn createProducerMeta;
    public static Var createConsumerVar;
    public static Object createConsumerArglists;
    public static AFn createConsumerMeta;
    public static Var blockingConsumerVar;
    /**
     * :take, the one method supplied when ClientConsumer is extended to BlockingConsumer.
     */
    public static Keyword takeKeyword;
    public static Var setHandlerVar;
    public static Object setHandlerArglists;
    public static AFn setHandlerMeta;
    public static Var createMessageVar;
    public static Object createMessageArglists;
    public static Object clientMessageClass;
    public static AFn createMessageMeta;
    public static Var outputStreamVar;
    public static Object outputStreamArglists;
    public static AFn outputStreamMeta;
    public static Var inputStreamVar;
    public static Object inputStreamArglists;
    public static AFn inputStreamMeta;
    public static Var createFressianMessageVar;
    public static Object createFressianMessageArglists;
    public static AFn createFressianMessageMeta;
    public static Var createSerializerVar;
    public static Object createSerializerArglists;
    public static AFn createSerializerMeta;
    public static Var createDeserializerVar;
    public static Object createDeserializerArglists;
    public static AFn createDeserializerMeta;
    public static Var readBatchVar;
    public static Object readBatchArglists;
    public static AFn readBatchMeta;
    public static Var fressianProducerVar;
    public static Object fressianProducerArglists;
    public static AFn fressianProducerMeta;
    public static Var createRpcClientVar;
    public static Object createRpcClientArglists;
    public static AFn createRpcClientMeta;
    public static Var createRpcServerVar;
    public static Object createRpcServerArglists;
    public static AFn createRpcServerMeta;
    public static Var rpcRequestVar;
    public static Object rpcRequestArglists;
    public static AFn rpcRequestMeta;
    public static Var addAddressSettingsVar;
    public static Object addAddressSettingsArglists;
    public static AFn addAddressSettingsMeta;

    static {
        // Any Throwable from the setup steps is rethrown as it is. Because this is a static
        // initializer, the JVM wraps a non-Error throwable in ExceptionInInitializerError for the
        // code that first touched the class, and later uses of the class fail with
        // NoClassDefFoundError.
        try {
            // __init0 and __init1 must both finish before load, because load reads the static
            // fields they set; a field left null would fail with NullPointerException at its first
            // use.
            __init0();
            // __init1 continues from createConsumerVar, the last field __init0 sets, so the two
            // run in this order.
            __init1();
            // Pushes a thread-binding frame that binds *ns*, among others, and uses this class's
            // own loader for function classes. The namespace switch in load therefore changes only
            // this frame's binding.
            clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.hornet__init").getClassLoader());

            try {
                // load runs inside the frame so that in-ns finds a thread binding of *ns* to set;
                // Var.set on a var with no thread binding throws IllegalStateException.
                load();
            } finally {
                // Pops the frame pushed above even when load throws, so the *ns* that in-ns set,
                // and the other bindings of that frame, do not outlive this initialization.
                Var.popThreadBindings();
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * The first step switches the current namespace to torvania.hornet. Every later intern and
     * protocol registration resolves against *ns*, so moving any step above in-ns would put vars
     * in the wrong namespace.
     */
    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
        ((IFn)(new hornet$loading__4910__auto__())).invoke();
        // The transaction runs only when the namespace being loaded is not clojure.core. Here
        // nsSymbol is always torvania.hornet, so the branch is always taken.
        if (!((Symbol)nsSymbol).equals(clojureCoreSymbol)) {
            // runInTransaction retries its function when the transaction conflicts, so
            // hornet$fn__6532 may be invoked more than once.
            LockingTransaction.runInTransaction(new hornet$fn__6532());
        }

        // Var.set only works on a var that has a thread binding, and require (RT.load) supplies that
        // binding for *warn-on-reflection*. The value therefore lasts only until that binding is
        // popped, not for the whole process.
        warnOnReflectionVar.set(Boolean.TRUE);
        // The local has the same name as the static field, so the field has to be named through
        // the class to be read. setMeta replaces the var's whole metadata with the given map plus
        // :ns and :name, so nothing attached before survives, and only after that does bindRoot
        // set the value.
        Var workDirVar = hornet__init.workDirVar;
        workDirVar.setMeta((IPersistentMap)workDirMeta);
        // The root is an atom rather than the string, so the directory can be changed at run time
        // with swap! or reset! without rebinding the var. Its starting value is "tmp/hornet".
        // bindRoot also removes any :macro key from the metadata and notifies watches on the var.
        workDirVar.bindRoot(((IFn)atomVar.getRawRoot()).invoke("tmp/hornet"));
        Var nettyConnectorFactoryVar = hornet__init.nettyConnectorFactoryVar;
        nettyConnectorFactoryVar.setMeta((IPersistentMap)nettyConnectorFactoryMeta);
        // The four factory vars hold fully qualified class names as plain strings, so nothing in
        // this load step loads those classes.
        nettyConnectorFactoryVar.bindRoot("org.hornetq.core.remoting.impl.netty.NettyConnectorFactory");
        Var nettyAcceptorFactoryVar = hornet__init.nettyAcceptorFactoryVar;
        nettyAcceptorFactoryVar.setMeta((IPersistentMap)nettyAcceptorFactoryMeta);
        nettyAcceptorFactoryVar.bindRoot("org.hornetq.core.remoting.impl.netty.NettyAcceptorFactory");
        Var inVmConnectorFactoryVar = hornet__init.inVmConnectorFactoryVar;
        inVmConnectorFactoryVar.setMeta((IPersistentMap)inVmConnectorFactoryMeta);
        inVmConnectorFactoryVar.bindRoot("org.hornetq.core.remoting.impl.invm.InVMConnectorFactory");
        Var inVmAcceptorFactoryVar = hornet__init.inVmAcceptorFactoryVar;
        inVmAcceptorFactoryVar.setMeta((IPersistentMap)inVmAcceptorFactoryMeta);
        inVmAcceptorFactoryVar.bindRoot("org.hornetq.core.remoting.impl.invm.InVMAcceptorFactory");
        Var createTransportVar = hornet__init.createTransportVar;
        createTransportVar.setMeta((IPersistentMap)createTransportMeta);
        // The metadata set above marks create-transport private, so code in other namespaces
        // cannot resolve it by symbol; create-acceptor and create-connector, bound next, carry no
        // :private key.
        createTransportVar.bindRoot(new hornet$create_transport());
        Var createAcceptorVar = hornet__init.createAcceptorVar;
        createAcceptorVar.setMeta((IPersistentMap)createAcceptorMeta);
        createAcceptorVar.bindRoot(new hornet$create_acceptor());
        Var createConnectorVar = hornet__init.createConnectorVar;
        createConnectorVar.setMeta((IPersistentMap)createConnectorMeta);
        createConnectorVar.bindRoot(new hornet$create_connector());
        Var remoteIpsVar = hornet__init.remoteIpsVar;
        remoteIpsVar.setMeta((IPersistentMap)remoteIpsMeta);
        // remote-ips takes one parameter, tagged HornetQServer in its arglists, and its metadata
        // has no return tag.
        remoteIpsVar.bindRoot(new hornet$remote_ips());
        Var createSecurityManagerVar = hornet__init.createSecurityManagerVar;
        createSecurityManagerVar.setMeta((IPersistentMap)createSecurityManagerMeta);
        // The metadata set above tags create-security-manager's result with the
        // HornetQSecurityManager class.
        createSecurityManagerVar.bindRoot(new hornet$create_security_manager());
        Var createConfigurationVar = hornet__init.createConfigurationVar;
        createConfigurationVar.setMeta((IPersistentMap)createConfigurationMeta);
        createConfigurationVar.bindRoot(new hornet$create_configuration());
        Var startServerVar = hornet__init.startServerVar;
        startServerVar.setMeta((IPersistentMap)startServerMeta);
        // start-server is the last var bound before hornet$fn__6561 runs and the HornetImpl
        // protocol map is assembled.
        startServerVar.bindRoot(new hornet$start_server());
        ((IFn)(new hornet$fn__6561())).invoke();
        ((IFn)alterMetaVar.getRawRoot()).invoke(hornetImplVar, assocVar.getRawRoot(), docKeyword, null);
        ((IFn)assertSameProtocolVar).invoke(hornetImplVar, startSessionSigs);
        ((IFn)alterVarRootVar.getRawRoot())
                .invoke(
                        hornetImplVar,
                        mergeVar.getRawRoot(),
                        ((IFn)assocVar.getRawRoot())
                                .invoke(
                                        hornetImplOptions,
                                        sigsKeyword,
                                        hornetImplSigs,
                                        varKeyword,
                                        hornetImplVar,
                                        methodMapKeyword,
                                        hornetImplMethodMap,
                                        methodBuildersKeyword,
                                        RT
                                                .mapUniqueKeys(
                                                        new Object[]{
                                                                ((IFn)internVar.getRawRoot())
                                                                        .invoke(
                                                                                nsVar.get(),
                                                                                ((IFn)withMetaVar.getRawRoot())
                                                                                        .invoke(
                                                                                                startSessionSymbol,
                                                                                                ((IFn)mergeVar.getRawRoot())
                                                                                                        .invoke(
                                                                                                                startSessionProtocolMap,
                                                                                                                RT.mapUniqueKeys(
                                                                                                                        new Object[]{protocolKeyword, hornetImplVar}
                                                                                                                )
                                                                                                        )
                                                                                ))
                                                                ,
                                                                new hornet$fn__6564()
                                                        }
                                                )
                                )
                );
        ((IFn)resetMethodsVar.getRawRoot()).invoke(hornetImplVar.getRawRoot());
        AFn hornetImplName = hornet__init.hornetImplName;
        // By this point -reset-methods has given start-session* its root, so start-session, bound
        // next, comes after the protocol method in the namespace's order.
        Var startSessionVar = hornet__init.startSessionVar;
        startSessionVar.setMeta((IPersistentMap)startSessionMeta);
        startSessionVar.bindRoot(new hornet$start_session());
        Var wrapAsFailureListenerVar = hornet__init.wrapAsFailureListenerVar;
        wrapAsFailureListenerVar.setMeta((IPersistentMap)wrapAsFailureListenerMeta);
        // wrap-as-failure-listener is private by its metadata and takes the single parameter f.
        wrapAsFailureListenerVar.bindRoot(new hornet$wrap_as_failure_listener());
        ((IFn)(new hornet$fn__6584())).invoke();
        Var createSessionFactoryVar = hornet__init.createSessionFactoryVar;
        createSessionFactoryVar.setMeta((IPersistentMap)createSessionFactoryMeta);
        // The six extend calls after this binding give AsyncShutdown an :async-shutdown function,
        // each its own object, for ServerLocator, HornetQServer, ClientSession, ClientConsumer,
        // ClientSessionFactory and ClientProducer. extend alters the protocol var's root by the
        // class key, so extending the same class again replaces its earlier entry.
        createSessionFactoryVar.bindRoot(new hornet$create_session_factory());
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        serverLocatorClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6607()})
                );
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        hornetQServerClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6609()})
                );
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        clientSessionClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6611()})
                );
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        clientConsumerClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6613()})
                );
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        clientSessionFactoryClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6615()})
                );
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        clientProducerClass,
                        asyncShutdownProtocolVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{asyncShutdownKeyword, new hornet$fn__6617()})
                );
        // create-temporary-queue's arglists tag the session as ClientSession and the address as
        // String.
        Var createTemporaryQueueVar = hornet__init.createTemporaryQueueVar;
        createTemporaryQueueVar.setMeta((IPersistentMap)createTemporaryQueueMeta);
        createTemporaryQueueVar.bindRoot(new hornet$create_temporary_queue());
        // delete-queue takes the same ClientSession and String pair, named session and queue.
        Var deleteQueueVar = hornet__init.deleteQueueVar;
        deleteQueueVar.setMeta((IPersistentMap)deleteQueueMeta);
        deleteQueueVar.bindRoot(new hornet$delete_queue());
        Var createProducerVar = hornet__init.createProducerVar;
        createProducerVar.setMeta((IPersistentMap)createProducerMeta);
        // The metadata tags create-producer's result with the ClientProducer class.
        createProducerVar.bindRoot(new hornet$create_producer());
        Var createConsumerVar = hornet__init.createConsumerVar;
        createConsumerVar.setMeta((IPersistentMap)createConsumerMeta);
        // ClientConsumer is extended twice in load: for AsyncShutdown above and for
        // BlockingConsumer right after this binding. The two calls change different protocol vars,
        // so neither overwrites the other.
        createConsumerVar.bindRoot(new hornet$create_consumer());
        ((IFn)extendVar.getRawRoot())
                .invoke(
                        clientConsumerClass,
                        blockingConsumerVar.getRawRoot(),
                        RT.mapUniqueKeys(new Object[]{takeKeyword, new hornet$fn__6625()})
                );
        // set-handler's arglists tag consumer as ClientConsumer and leave handler untagged.
        Var setHandlerVar = hornet__init.setHandlerVar;
        setHandlerVar.setMeta((IPersistentMap)setHandlerMeta);
        setHandlerVar.bindRoot(new hornet$set_handler());
        Var createMessageVar = hornet__init.createMessageVar;
        createMessageVar.setMeta((IPersistentMap)createMessageMeta);
        // create-message has three arities, with 2, 3 and 6 parameters, as its metadata records,
        // and its result is tagged ClientMessage.
        createMessageVar.bindRoot(new hornet$create_message());
        Var outputStreamVar = hornet__init.outputStreamVar;
        outputStreamVar.setMeta((IPersistentMap)outputStreamMeta);
        // output-stream and input-stream, bound next, each take one msg tagged ClientMessage.
        outputStreamVar.bindRoot(new hornet$output_stream());
        Var inputStreamVar = hornet__init.inputStreamVar;
        inputStreamVar.setMeta((IPersistentMap)inputStreamMeta);
        inputStreamVar.bindRoot(new hornet$input_stream());
        Var createFressianMessageVar = hornet__init.createFressianMessageVar;
        createFressianMessageVar.setMeta((IPersistentMap)createFressianMessageMeta);
        // create-fressian-message takes session, lookup and obj, and gathers any further arguments
        // into message-args.
        createFressianMessageVar.bindRoot(new hornet$create_fressian_message());
        Var createSerializerVar = hornet__init.createSerializerVar;
        createSerializerVar.setMeta((IPersistentMap)createSerializerMeta);
        createSerializerVar.bindRoot(new hornet$create_serializer());
        Var createDeserializerVar = hornet__init.createDeserializerVar;
        createDeserializerVar.setMeta((IPersistentMap)createDeserializerMeta);
        createDeserializerVar.bindRoot(new hornet$create_deserializer());
        Var readBatchVar = hornet__init.readBatchVar;
        readBatchVar.setMeta((IPersistentMap)readBatchMeta);
        // read-batch takes msg and read-handlers, the same parameter name that create-deserializer
        // takes.
        readBatchVar.bindRoot(new hornet$read_batch());
        Var fressianProducerVar = hornet__init.fressianProducerVar;
        fressianProducerVar.setMeta((IPersistentMap)fressianProducerMeta);
        // fressian-producer is the last var bound before hornet$fn__6648 runs.
        fressianProducerVar.bindRoot(new hornet$fressian_producer());
        ((IFn)(new hornet$fn__6648())).invoke();
        // create-rpc-client is bound between the runs of hornet$fn__6648 and hornet$fn__6687.
        Var createRpcClientVar = hornet__init.createRpcClientVar;
        createRpcClientVar.setMeta((IPersistentMap)createRpcClientMeta);
        createRpcClientVar.bindRoot(new hornet$create_rpc_client());
        ((IFn)(new hornet$fn__6687())).invoke();
        // create-rpc-server is bound after hornet$fn__6687 has run, and rpc-request follows it.
        Var createRpcServerVar = hornet__init.createRpcServerVar;
        createRpcServerVar.setMeta((IPersistentMap)createRpcServerMeta);
        createRpcServerVar.bindRoot(new hornet$create_rpc_server());
        Var rpcRequestVar = hornet__init.rpcRequestVar;
        rpcRequestVar.setMeta((IPersistentMap)rpcRequestMeta);
        rpcRequestVar.bindRoot(new hornet$rpc_request());
        Var addAddressSettingsVar = hornet__init.addAddressSettingsVar;
        addAddressSettingsVar.setMeta((IPersistentMap)addAddressSettingsMeta);
        // add-address-settings is the last var bound in load.
        addAddressSettingsVar.bindRoot(new hornet$add_address_settings());
    }

    /**
     * Fills the first group of static fields in the order load uses them. It resolves clojure.core
     * vars, interns torvania.hornet vars, loads classes, and builds keywords, symbols, arglists
     * lists and metadata maps. A failure at any step goes through rethrow$.
     */
    public static void __init0() {
        try {
            // RT.var finds or creates the namespace and interns the named var in it, so for
            // clojure.core names this returns the existing var.
            inNsVar = (Var)RT.var("clojure.core", "in-ns");
            nsSymbol = (AFn)((IObj)Symbol.intern((String)null, "torvania.hornet")).withMeta((IPersistentMap)RT.map(new Object[0]));
            clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
            warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
            // From here on torvania.hornet exists as a namespace, before in-ns is called in load.
            workDirVar = (Var)RT.var("torvania.hornet", "work-dir");
            columnKeyword = (Keyword)RT.keyword((String)null, "column");
            columnValue = 1;
            // :column 1 is this map's only entry; the four factory metadata maps that follow have
            // the same single entry, while the function vars also carry :arglists.
            workDirMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "column"), 1});
            atomVar = (Var)RT.var("clojure.core", "atom");
            nettyConnectorFactoryVar = (Var)RT.var("torvania.hornet", "netty-connector-factory");
            nettyConnectorFactoryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "column"), 1});
            nettyAcceptorFactoryVar = (Var)RT.var("torvania.hornet", "netty-acceptor-factory");
            nettyAcceptorFactoryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "column"), 1});
            inVmConnectorFactoryVar = (Var)RT.var("torvania.hornet", "in-vm-connector-factory");
            inVmConnectorFactoryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "column"), 1});
            inVmAcceptorFactoryVar = (Var)RT.var("torvania.hornet", "in-vm-acceptor-factory");
            inVmAcceptorFactoryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "column"), 1});
            createTransportVar = (Var)RT.var("torvania.hornet", "create-transport");
            arglistsKeyword = (Keyword)RT.keyword((String)null, "arglists");
            // Arglists are a list of vectors, one vector per arity. This is a single arity whose &
            // collects any arguments after factory into transport-opts.
            createTransportArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "factory"),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "transport-opts")
                                    }
                            )}
                    )
            );
            privateKeyword = (Keyword)RT.keyword((String)null, "private");
            tagKeyword = (Keyword)RT.keyword((String)null, "tag");
            // Class.forName loads and initializes the named class with this class's loader.
            transportConfigurationClass = Class.forName("org.hornetq.api.core.TransportConfiguration");
            // RT.map reads the array as alternating keys and values, so it must hold an even
            // count; here four keys and four values, eight items in all.
            createTransportMeta = (AFn)RT.map(
                    new Object[]{
                            RT.keyword((String)null, "arglists"),
                            PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{
                                                            Symbol.intern((String)null, "factory"),
                                                            Symbol.intern((String)null, "&"),
                                                            Symbol.intern((String)null, "transport-opts")
                                                    }
                                            )}
                                    )
                            ),
                            RT.keyword((String)null, "column"),
                            1,
                            RT.keyword((String)null, "private"),
                            Boolean.TRUE,
                            RT.keyword((String)null, "tag"),
                            Class.forName("org.hornetq.api.core.TransportConfiguration")
                    }
            );
            createAcceptorVar = (Var)RT.var("torvania.hornet", "create-acceptor");
            createAcceptorArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "acceptor-class-name"),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "kvs")
                                    }
                            )}
                    )
            );
            // Same shape as create-transport's metadata, but without :private.
            createAcceptorMeta = (AFn)RT.map(
                    new Object[]{
                            RT.keyword((String)null, "arglists"),
                            PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{
                                                            Symbol.intern((String)null, "acceptor-class-name"),
                                                            Symbol.intern((String)null, "&"),
                                                            Symbol.intern((String)null, "kvs")
                                                    }
                                            )}
                                    )
                            ),
                            RT.keyword((String)null, "column"),
                            1,
                            RT.keyword((String)null, "tag"),
                            Class.forName("org.hornetq.api.core.TransportConfiguration")
                    }
            );
            createConnectorVar = (Var)RT.var("torvania.hornet", "create-connector");
            createConnectorArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "connector-class-name"),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "kvs")
                                    }
                            )}
                    )
            );
            // create-connector mirrors create-acceptor: a class name, a rest seq kvs, and a
            // TransportConfiguration return tag.
            createConnectorMeta = (AFn)RT.map(
                    new Object[]{
                            RT.keyword((String)null, "arglists"),
                            PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{
                                                            Symbol.intern((String)null, "connector-class-name"),
                                                            Symbol.intern((String)null, "&"),
                                                            Symbol.intern((String)null, "kvs")
                                                    }
                                            )}
                                    )
                            ),
                            RT.keyword((String)null, "column"),
                            1,
                            RT.keyword((String)null, "tag"),
                            Class.forName("org.hornetq.api.core.TransportConfiguration")
                    }
            );
            remoteIpsVar = (Var)RT.var("torvania.hornet", "remote-ips");
            // The server parameter carries {:tag HornetQServer} with the tag as a symbol, whereas
            // the var-level :tag entries in this file hold Class objects.
            remoteIpsArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "server"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "HornetQServer")}))
                                    }
                            )}
                    )
            );
            // No :tag on the var itself, so remote-ips declares no return type.
            remoteIpsMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "server"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "HornetQServer")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createSecurityManagerVar = (Var)RT.var("torvania.hornet", "create-security-manager");
            // Three positional parameters: server-ref, endpoint and n.
            createSecurityManagerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "server-ref"),
                                            Symbol.intern((String)null, "endpoint"),
                                            Symbol.intern((String)null, "n")
                                    }
                            )}
                    )
            );
            hornetQSecurityManagerClass = Class.forName("org.hornetq.spi.core.security.HornetQSecurityManager");
            // The return tag is the HornetQSecurityManager class, loaded a second time by
            // Class.forName for this map.
            createSecurityManagerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    Symbol.intern((String)null, "server-ref"),
                                                    Symbol.intern((String)null, "endpoint"),
                                                    Symbol.intern((String)null, "n")
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "tag"), Class.forName("org.hornetq.spi.core.security.HornetQSecurityManager")}
            );
            createConfigurationVar = (Var)RT.var("torvania.hornet", "create-configuration");
            // The :tag metadata sits on the parameter vector, not on a parameter. On an arglist
            // vector such a tag declares the return type of that arity, here ConfigurationImpl.
            createConfigurationArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{((IObj)RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port"), Symbol.intern((String)null, "encrypt-channel")}))
                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ConfigurationImpl")}))}
                    )
            );
            createConfigurationMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{((IObj)RT.vector(new Object[]{Symbol.intern((String)null, "host"), Symbol.intern((String)null, "port"), Symbol.intern((String)null, "encrypt-channel")}))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ConfigurationImpl")}))}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            startServerVar = (Var)RT.var("torvania.hornet", "start-server");
            startServerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            RT.map(
                                                    new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "port"), Symbol.intern((String)null, "host"), Symbol.intern((String)null, "encrypt-channel")}), RT.keyword((String)null, "as"), Symbol.intern((String)null, "endpoint"), RT.keyword((String)null, "or"), RT.map(new Object[]{Symbol.intern((String)null, "port"), 8444L, Symbol.intern((String)null, "host"), "0.0.0.0"})}
                                            ),
                                            Symbol.intern((String)null, "n")
                                    }
                            )}
                    )
            );
            hornetQServerClass = Class.forName("org.hornetq.core.server.HornetQServer");
            startServerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    RT.map(
                                                            new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "port"), Symbol.intern((String)null, "host"), Symbol.intern((String)null, "encrypt-channel")}), RT.keyword((String)null, "as"), Symbol.intern((String)null, "endpoint"), RT.keyword((String)null, "or"), RT.map(new Object[]{Symbol.intern((String)null, "port"), 8444L, Symbol.intern((String)null, "host"), "0.0.0.0"})}
                                                    ),
                                                    Symbol.intern((String)null, "n")
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "tag"), Class.forName("org.hornetq.core.server.HornetQServer")}
            );
            // The clojure.core vars from alter-meta! through -reset-methods are the steps load
            // uses to build the HornetImpl protocol.
            alterMetaVar = (Var)RT.var("clojure.core", "alter-meta!");
            // HornetImpl is interned here as a var; the interface class of the same name is loaded
            // separately below with Class.forName.
            hornetImplVar = (Var)RT.var("torvania.hornet", "HornetImpl");
            assocVar = (Var)RT.var("clojure.core", "assoc");
            docKeyword = (Keyword)RT.keyword((String)null, "doc");
            assertSameProtocolVar = (Var)RT.var("clojure.core", "assert-same-protocol");
            startSessionSigs = (ISeq)PersistentList.create(
                    Arrays.asList(
                            new Object[]{((IObj)Symbol.intern((String)null, "start-session*"))
                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                                            Arrays.asList(
                                                    new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")})}
                                            )
                                    )}))}
                    )
            );
            alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
            mergeVar = (Var)RT.var("clojure.core", "merge");
            onKeyword = (Keyword)RT.keyword((String)null, "on");
            hornetImplSymbol = (AFn)Symbol.intern((String)null, "torvania.hornet.HornetImpl");
            onInterfaceKeyword = (Keyword)RT.keyword((String)null, "on-interface");
            hornetImplClass = Class.forName("torvania.hornet.HornetImpl");
            // :on names the interface by its symbol, and :on-interface holds the loaded class.
            // torvania.hornet.HornetImpl must therefore be on the classpath before this line.
            hornetImplOptions = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "on"), Symbol.intern((String)null, "torvania.hornet.HornetImpl"), RT.keyword((String)null, "on-interface"), Class.forName("torvania.hornet.HornetImpl")}
            );
            sigsKeyword = (Keyword)RT.keyword((String)null, "sigs");
            // The inner map has three keys, :doc, :arglists and :name, and :doc is explicitly nil.
            hornetImplSigs = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "start-session*"), RT.map(
                            new Object[]{RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")}
                                            )}
                                    )
                            ), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "start-session*"))
                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")}
                                            )}
                                    )
                            )}))}
                    )}
            );
            // :sigs, :var, :method-map and :method-builders are the keys load assocs onto
            // hornetImplOptions to form the protocol map.
            varKeyword = (Keyword)RT.keyword((String)null, "var");
            methodMapKeyword = (Keyword)RT.keyword((String)null, "method-map");
            startSessionStarKeyword = (Keyword)RT.keyword((String)null, "start-session*");
            hornetImplMethodMap = (AFn)RT.map(new Object[]{RT.keyword((String)null, "start-session*"), RT.keyword((String)null, "start-session*")});
            methodBuildersKeyword = (Keyword)RT.keyword((String)null, "method-builders");
            internVar = (Var)RT.var("clojure.core", "intern");
            // load reads *ns* with get(), which sees the thread binding that in-ns set, so intern
            // creates start-session* in torvania.hornet.
            nsVar = (Var)RT.var("clojure.core", "*ns*");
            withMetaVar = (Var)RT.var("clojure.core", "with-meta");
            // The method symbol again, with only its arglists as metadata. In load, with-meta
            // replaces that metadata with the merged method map, which also holds :protocol.
            startSessionSymbol = (AFn)((IObj)Symbol.intern((String)null, "start-session*"))
                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")}
                                    )}
                            )
                    )}));
            startSessionProtocolMap = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "doc"), null, RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")}
                                    )}
                            )
                    ), RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "start-session*"))
                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{Symbol.intern((String)null, "_"), Symbol.intern((String)null, "creds"), Symbol.intern((String)null, "args")}
                                    )}
                            )
                    )}))}
            );
            protocolKeyword = (Keyword)RT.keyword((String)null, "protocol");
            resetMethodsVar = (Var)RT.var("clojure.core", "-reset-methods");
            hornetImplName = (AFn)Symbol.intern((String)null, "HornetImpl");
            startSessionVar = (Var)RT.var("torvania.hornet", "start-session");
            // start-session takes factory and creds and then collects any further arguments into
            // args with &. The protocol method start-session* instead takes args as one positional
            // parameter. For a call with factory f, creds c and extra arguments 1 and 2, args
            // binds (1 2).
            startSessionArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "factory"),
                                            Symbol.intern((String)null, "creds"),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "args")
                                    }
                            )}
                    )
            );
            startSessionMeta = (AFn)RT.map(
                    new Object[]{
                            RT.keyword((String)null, "arglists"),
                            PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{
                                                            Symbol.intern((String)null, "factory"),
                                                            Symbol.intern((String)null, "creds"),
                                                            Symbol.intern((String)null, "&"),
                                                            Symbol.intern((String)null, "args")
                                                    }
                                            )}
                                    )
                            ),
                            RT.keyword((String)null, "column"),
                            1
                    }
            );
            wrapAsFailureListenerVar = (Var)RT.var("torvania.hornet", "wrap-as-failure-listener");
            wrapAsFailureListenerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "f")})}));
            // Marked :private true, like create-transport's metadata.
            wrapAsFailureListenerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "f")})})
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "private"), Boolean.TRUE}
            );
            createSessionFactoryVar = (Var)RT.var("torvania.hornet", "create-session-factory");
            // connector is tagged TransportConfiguration, and any further arguments are gathered
            // into opts.
            createSessionFactoryArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "connector"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "TransportConfiguration")})),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "opts")
                                    }
                            )}
                    )
            );
            // torvania.hornet.SessionFactoryBundle must already be loadable at this point, since
            // this runs before load defines anything in torvania.hornet.
            sessionFactoryBundleClass = Class.forName("torvania.hornet.SessionFactoryBundle");
            createSessionFactoryMeta = (AFn)RT.map(
                    new Object[]{
                            RT.keyword((String)null, "arglists"),
                            PersistentList.create(
                                    Arrays.asList(
                                            new Object[]{RT.vector(
                                                    new Object[]{
                                                            ((IObj)Symbol.intern((String)null, "connector"))
                                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "TransportConfiguration")})),
                                                            Symbol.intern((String)null, "&"),
                                                            Symbol.intern((String)null, "opts")
                                                    }
                                            )}
                                    )
                            ),
                            RT.keyword((String)null, "column"),
                            1,
                            RT.keyword((String)null, "tag"),
                            Class.forName("torvania.hornet.SessionFactoryBundle")
                    }
            );
            extendVar = (Var)RT.var("clojure.core", "extend");
            // ServerLocator and the four client classes loaded below, together with HornetQServer,
            // are the six types AsyncShutdown is extended to in load.
            serverLocatorClass = Class.forName("org.hornetq.api.core.client.ServerLocator");
            // The AsyncShutdown var is looked up in torvania.common, or interned there if missing.
            // An interned but unbound var makes the later extend calls fail.
            asyncShutdownProtocolVar = (Var)RT.var("torvania.common", "AsyncShutdown");
            asyncShutdownKeyword = (Keyword)RT.keyword((String)null, "async-shutdown");
            clientSessionClass = Class.forName("org.hornetq.api.core.client.ClientSession");
            clientConsumerClass = Class.forName("org.hornetq.api.core.client.ClientConsumer");
            clientSessionFactoryClass = Class.forName("org.hornetq.api.core.client.ClientSessionFactory");
            clientProducerClass = Class.forName("org.hornetq.api.core.client.ClientProducer");
            createTemporaryQueueVar = (Var)RT.var("torvania.hornet", "create-temporary-queue");
            // session is tagged ClientSession and address String; delete-queue and create-producer
            // use the same two-parameter shape.
            createTemporaryQueueArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})),
                                            ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))
                                    }
                            )}
                    )
            );
            createTemporaryQueueMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            deleteQueueVar = (Var)RT.var("torvania.hornet", "delete-queue");
            deleteQueueArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})),
                                            ((IObj)Symbol.intern((String)null, "queue"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))
                                    }
                            )}
                    )
            );
            deleteQueueMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), ((IObj)Symbol.intern((String)null, "queue"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createProducerVar = (Var)RT.var("torvania.hornet", "create-producer");
            createProducerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})),
                                            ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))
                                    }
                            )}
                    )
            );
            // The var's :tag is the ClientProducer class, so calls to create-producer are hinted
            // with that return type.
            createProducerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "tag"), Class.forName("org.hornetq.api.core.client.ClientProducer")}
            );
            // The last field set here; __init1 continues with this var's arglists and metadata.
            createConsumerVar = (Var)RT.var("torvania.hornet", "create-consumer");
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Fills the remaining static fields, from create-consumer's arglists to add-address-settings,
     * and rethrows any failure the same way __init0 does.
     */
    public static void __init1() {
        try {
            // The & before the map means the options come as trailing keyword arguments, such as
            // :browse true. The :or map records window-size's default as the unevaluated form (*
            // 1024 1024): a list of the symbol * and two longs, with :column 66 metadata, not the
            // product 1048576. max-rate defaults to -1 and browse to false.
            createConsumerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})),
                                            ((IObj)Symbol.intern((String)null, "queue-name"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")})),
                                            Symbol.intern((String)null, "&"),
                                            RT.map(
                                                    new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "window-size"), Symbol.intern((String)null, "max-rate"), Symbol.intern((String)null, "browse")}), RT.keyword((String)null, "or"), RT.map(
                                                            new Object[]{Symbol.intern((String)null, "window-size"), ((IObj)PersistentList.create(
                                                                    Arrays.asList(new Object[]{Symbol.intern((String)null, "*"), 1024L, 1024L})
                                                            ))
                                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "column"), 66})), Symbol.intern((String)null, "max-rate"), -1L, Symbol.intern((String)null, "browse"), Boolean.FALSE}
                                                    )}
                                            )
                                    }
                            )}
                    )
            );
            // Same arglists as above, with the ClientConsumer class as the var's return tag.
            createConsumerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), ((IObj)Symbol.intern((String)null, "queue-name"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")})), Symbol.intern((String)null, "&"), RT.map(
                                                    new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "window-size"), Symbol.intern((String)null, "max-rate"), Symbol.intern((String)null, "browse")}), RT.keyword((String)null, "or"), RT.map(
                                                            new Object[]{Symbol.intern((String)null, "window-size"), ((IObj)PersistentList.create(
                                                                    Arrays.asList(new Object[]{Symbol.intern((String)null, "*"), 1024L, 1024L})
                                                            ))
                                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "column"), 66})), Symbol.intern((String)null, "max-rate"), -1L, Symbol.intern((String)null, "browse"), Boolean.FALSE}
                                                    )}
                                            )}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "tag"), Class.forName("org.hornetq.api.core.client.ClientConsumer")}
            );
            // BlockingConsumer is resolved in torvania.queue, and its root is read when
            // ClientConsumer is extended with :take.
            blockingConsumerVar = (Var)RT.var("torvania.queue", "BlockingConsumer");
            takeKeyword = (Keyword)RT.keyword((String)null, "take");
            setHandlerVar = (Var)RT.var("torvania.hornet", "set-handler");
            // Only consumer is tagged, as ClientConsumer; handler has no tag.
            setHandlerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "consumer"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientConsumer")})), Symbol.intern((String)null, "handler")}
                            )}
                    )
            );
            setHandlerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "consumer"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientConsumer")})), Symbol.intern((String)null, "handler")}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createMessageVar = (Var)RT.var("torvania.hornet", "create-message");
            // Three arglist vectors, one per arity: session and durable; session, message-type and
            // durable; and those three plus expiration, timestamp and priority. session is tagged
            // ClientSession in each of them.
            createMessageArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "durable")}
                            ),
                            RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "message-type"), Symbol.intern((String)null, "durable")}
                            ),
                            RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "message-type"), Symbol.intern((String)null, "durable"), Symbol.intern((String)null, "expiration"), Symbol.intern((String)null, "timestamp"), Symbol.intern((String)null, "priority")}
                            )}
                    )
            );
            clientMessageClass = Class.forName("org.hornetq.api.core.client.ClientMessage");
            // The var's return tag is the ClientMessage class loaded just above.
            createMessageMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "durable")}
                                    ),
                                    RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "message-type"), Symbol.intern((String)null, "durable")}
                                    ),
                                    RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "session"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientSession")})), Symbol.intern((String)null, "message-type"), Symbol.intern((String)null, "durable"), Symbol.intern((String)null, "expiration"), Symbol.intern((String)null, "timestamp"), Symbol.intern((String)null, "priority")}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "tag"), Class.forName("org.hornetq.api.core.client.ClientMessage")}
            );
            outputStreamVar = (Var)RT.var("torvania.hornet", "output-stream");
            // msg is tagged ClientMessage; input-stream below has the identical arglists.
            outputStreamArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "msg"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientMessage")}))}
                            )}
                    )
            );
            outputStreamMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "msg"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientMessage")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            inputStreamVar = (Var)RT.var("torvania.hornet", "input-stream");
            inputStreamArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "msg"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientMessage")}))}
                            )}
                    )
            );
            inputStreamMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "msg"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientMessage")}))}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createFressianMessageVar = (Var)RT.var("torvania.hornet", "create-fressian-message");
            // obj sits between lookup and the rest parameter message-args, and none of them is
            // tagged.
            createFressianMessageArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "session"),
                                            Symbol.intern((String)null, "lookup"),
                                            Symbol.intern((String)null, "obj"),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "message-args")
                                    }
                            )}
                    )
            );
            createFressianMessageMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    Symbol.intern((String)null, "session"),
                                                    Symbol.intern((String)null, "lookup"),
                                                    Symbol.intern((String)null, "obj"),
                                                    Symbol.intern((String)null, "&"),
                                                    Symbol.intern((String)null, "message-args")
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createSerializerVar = (Var)RT.var("torvania.hornet", "create-serializer");
            // A single parameter, write-handlers; create-deserializer below takes read-handlers
            // the same way.
            createSerializerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "write-handlers")})}));
            createSerializerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "write-handlers")})}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createDeserializerVar = (Var)RT.var("torvania.hornet", "create-deserializer");
            createDeserializerArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers")})}));
            createDeserializerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers")})}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            readBatchVar = (Var)RT.var("torvania.hornet", "read-batch");
            readBatchArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "msg"), Symbol.intern((String)null, "read-handlers")})}
                    )
            );
            readBatchMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "msg"), Symbol.intern((String)null, "read-handlers")})}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            fressianProducerVar = (Var)RT.var("torvania.hornet", "fressian-producer");
            // Only hornet-producer is tagged, as ClientProducer.
            fressianProducerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "hornet-session"),
                                            ((IObj)Symbol.intern((String)null, "hornet-producer"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientProducer")})),
                                            Symbol.intern((String)null, "write-handlers")
                                    }
                            )}
                    )
            );
            fressianProducerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    Symbol.intern((String)null, "hornet-session"),
                                                    ((IObj)Symbol.intern((String)null, "hornet-producer"))
                                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "ClientProducer")})),
                                                    Symbol.intern((String)null, "write-handlers")
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createRpcClientVar = (Var)RT.var("torvania.hornet", "create-rpc-client");
            // After &, a vector pattern whose first item is a map with :keys read-handlers and
            // write-handlers, so one optional trailing map supplies both. For a call whose only
            // extra argument is {:read-handlers h}, read-handlers is h and write-handlers is nil,
            // and any later extra arguments are left unbound.
            createRpcClientArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "session"),
                                            Symbol.intern((String)null, "request-address"),
                                            Symbol.intern((String)null, "response-address"),
                                            Symbol.intern((String)null, "&"),
                                            RT.vector(
                                                    new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers"), Symbol.intern((String)null, "write-handlers")})})}
                                            )
                                    }
                            )}
                    )
            );
            createRpcClientMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    Symbol.intern((String)null, "session"),
                                                    Symbol.intern((String)null, "request-address"),
                                                    Symbol.intern((String)null, "response-address"),
                                                    Symbol.intern((String)null, "&"),
                                                    RT.vector(
                                                            new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers"), Symbol.intern((String)null, "write-handlers")})})}
                                                    )
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            createRpcServerVar = (Var)RT.var("torvania.hornet", "create-rpc-server");
            // Same optional trailing map as create-rpc-client, after four positional parameters:
            // session-fn, request-address, response-address and handler.
            createRpcServerArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            Symbol.intern((String)null, "session-fn"),
                                            Symbol.intern((String)null, "request-address"),
                                            Symbol.intern((String)null, "response-address"),
                                            Symbol.intern((String)null, "handler"),
                                            Symbol.intern((String)null, "&"),
                                            RT.vector(
                                                    new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers"), Symbol.intern((String)null, "write-handlers")})})}
                                            )
                                    }
                            )}
                    )
            );
            createRpcServerMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{
                                                    Symbol.intern((String)null, "session-fn"),
                                                    Symbol.intern((String)null, "request-address"),
                                                    Symbol.intern((String)null, "response-address"),
                                                    Symbol.intern((String)null, "handler"),
                                                    Symbol.intern((String)null, "&"),
                                                    RT.vector(
                                                            new Object[]{RT.map(new Object[]{RT.keyword((String)null, "keys"), RT.vector(new Object[]{Symbol.intern((String)null, "read-handlers"), Symbol.intern((String)null, "write-handlers")})})}
                                                    )
                                            }
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            rpcRequestVar = (Var)RT.var("torvania.hornet", "rpc-request");
            // conn is tagged with the symbol RpcClient; request has no tag.
            rpcRequestArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{((IObj)Symbol.intern((String)null, "conn"))
                                            .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "RpcClient")})), Symbol.intern((String)null, "request")}
                            )}
                    )
            );
            rpcRequestMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "conn"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "RpcClient")})), Symbol.intern((String)null, "request")}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
            addAddressSettingsVar = (Var)RT.var("torvania.hornet", "add-address-settings");
            // server is tagged HornetQServerImpl and address String, and any further arguments go
            // into settings.
            addAddressSettingsArglists = PersistentList.create(
                    Arrays.asList(
                            new Object[]{RT.vector(
                                    new Object[]{
                                            ((IObj)Symbol.intern((String)null, "server"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "HornetQServerImpl")})),
                                            ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")})),
                                            Symbol.intern((String)null, "&"),
                                            Symbol.intern((String)null, "settings")
                                    }
                            )}
                    )
            );
            addAddressSettingsMeta = (AFn)RT.map(
                    new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(
                            Arrays.asList(
                                    new Object[]{RT.vector(
                                            new Object[]{((IObj)Symbol.intern((String)null, "server"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "HornetQServerImpl")})), ((IObj)Symbol.intern((String)null, "address"))
                                                    .withMeta((IPersistentMap)RT.map(new Object[]{RT.keyword((String)null, "tag"), Symbol.intern((String)null, "String")})), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "settings")}
                                    )}
                            )
                    ), RT.keyword((String)null, "column"), 1}
            );
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through unwrapped.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so callers need no throws clause.
        // Erasure turns the cast into a no-op, so the original throwable leaves unchanged. The
        // method never returns; the throw at each call site only tells the Java compiler that
        // control ends there.
        throw (T) thrown;
    }
}
