/*
 * Loads the torvania.ddb namespace into the Clojure runtime and connects DynamoDB model classes to
 * the conversion vars of torvania.datafy. The static initializer fills the static fields in two
 * steps, initConstants0 and then initConstants1, with resolved vars, keywords, symbols, classes
 * and metadata maps. It then pushes namespace and loader bindings and calls load. load switches to
 * the namespace and binds each function var's root and metadata. It also adds entries to the
 * datafy type tables, registers multimethod methods for property-to-object and data-to-object, and
 * extends the ObjectToData protocol to result and description classes. The static fields are the
 * only state these steps share, and all of them are assigned before load reads any.
 */
package torvania;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the namespace's constants as public static fields and does the loading in its static
 * initializer, so the namespace body runs when the JVM first initializes this class, once per
 * class loader.
 */
public class ddb__init {
   public static Var inNsVar;
   /**
    * Symbol naming this namespace; load passes it to in-ns and compares it with clojureCoreSymbol.
    */
   public static AFn ddbNsSymbol;
   public static AFn clojureCoreSymbol;
   public static Var warnOnReflectionVar;
   public static Var clientVar;
   /**
    * Key and value of the column entry in the metadata of every function var bound here; each of
    * them records column 1.
    */
   public static Keyword columnKeyword;
   public static Object columnNumber;
   public static Keyword arglistsKeyword;
   /**
    * Arglists for client: three arities, taking nothing, creds, or creds and config. Each argument
    * vector carries :tag metadata naming AmazonDynamoDBClient.
    */
   public static Object clientArglists;
   public static AFn clientMeta;
   public static Var alterVarRootVar;
   public static Var mapPropertyTypesVar;
   public static Var assocVar;
   public static Object putItemRequestClass;
   public static Keyword itemKeyword;
   /**
    * Key [PutItemRequest :item] that load assocs into map-property-types with the value
    * stringAttributeValueVector, so the table holds [String AttributeValue] under that class and
    * property.
    */
   public static AFn putItemItemVector;
   public static Object stringClass;
   public static Object attributeValueClass;
   /**
    * The class pair [String AttributeValue]; several of the type vector fields below hold vectors
    * equal to it, built separately, and Clojure vectors compare by value, so any of them gives the
    * same table entry.
    */
   public static AFn stringAttributeValueVector;
   public static Var propertyToObjectVar;
   /**
    * Equal in value to putItemItemVector but a separate instance; it is the dispatch value under
    * which load adds a property-to-object method, and MultiFn looks methods up by equality, not
    * identity.
    */
   public static AFn putItemItemPathVector;
   public static Keyword expectedKeyword;
   public static AFn putItemExpectedVector;
   public static Object expectedAttributeValueClass;
   public static AFn putItemExpectedTypeVector;
   public static AFn putItemExpectedPathVector;
   public static Object getItemRequestClass;
   public static Keyword keyKeyword;
   public static AFn getItemKeyVector;
   public static AFn getItemKeyTypeVector;
   public static AFn getItemKeyPathVector;
   public static Object getItemResultClass;
   public static AFn getItemResultItemVector;
   public static AFn getItemResultItemTypeVector;
   public static AFn getItemResultItemPathVector;
   public static Object deleteItemResultClass;
   public static Keyword attributesKeyword;
   public static AFn deleteItemResultAttributesVector;
   public static AFn deleteItemResultAttributesTypeVector;
   public static AFn deleteItemResultAttributesPathVector;
   public static Object deleteItemRequestClass;
   public static AFn deleteItemExpectedVector;
   public static AFn deleteItemExpectedTypeVector;
   public static AFn deleteItemExpectedPathVector;
   public static AFn deleteItemKeyVector;
   public static AFn deleteItemKeyTypeVector;
   public static AFn deleteItemKeyPathVector;
   /**
    * Second datafy type table; unlike map-property-types, load stores a single element class in
    * each entry here, such as KeySchemaElement, rather than a pair of classes.
    */
   public static Var listPropertyTypesVar;
   public static Object createTableRequestClass;
   public static Keyword keySchemaKeyword;
   public static AFn createTableKeySchemaVector;
   public static Object keySchemaElementClass;
   public static AFn createTableKeySchemaPathVector;
   public static Keyword attributeDefinitionsKeyword;
   public static AFn createTableAttributeDefinitionsVector;
   public static Object attributeDefinitionClass;
   public static AFn createTableAttributeDefinitionsPathVector;
   public static Var listTablesVar;
   public static Object listTablesArglists;
   /**
    * Metadata key under which the eight client-operation vars, list-tables through delete-item,
    * record the AmazonDynamoDBClient class.
    */
   public static Keyword relatedClassKeyword;
   public static Object amazonDynamoDbClientClass;
   public static AFn listTablesMeta;
   public static Var createTableVar;
   public static Object createTableArglists;
   public static AFn createTableMeta;
   public static Var updateTableVar;
   public static Object updateTableArglists;
   public static AFn updateTableMeta;
   public static Var deleteTableVar;
   public static Object deleteTableArglists;
   public static AFn deleteTableMeta;
   public static Var describeTableVar;
   public static Object describeTableArglists;
   public static AFn describeTableMeta;
   public static Var putItemStarVar;
   public static Object putItemStarArglists;
   public static AFn putItemStarMeta;
   public static Var getItemStarVar;
   public static Object getItemStarArglists;
   public static AFn getItemStarMeta;
   public static Var deleteItemVar;
   public static Object deleteItemArglists;
   public static AFn deleteItemMeta;
   public static Var dataToObjectVar;
   /**
    * First element of the data-to-object dispatch vectors for thirteen of the fifteen classes
    * registered there; atomKeyword takes its place for ReturnValue and ScalarAttributeType.
    */
   public static Keyword mapKeyword;
   public static Object updateTableRequestClass;
   public static AFn mapUpdateTableRequestVector;
   public static AFn mapGetItemRequestVector;
   public static Object listTablesRequestClass;
   public static AFn mapListTablesRequestVector;
   public static AFn mapCreateTableRequestVector;
   public static AFn mapPutItemRequestVector;
   public static AFn mapExpectedAttributeValueVector;
   public static AFn mapAttributeValueVector;
   public static AFn mapAttributeDefinitionVector;
   public static Keyword atomKeyword;
   public static Object returnValueClass;
   public static AFn atomReturnValueVector;
   public static Object provisionedThroughputClass;
   public static AFn mapProvisionedThroughputVector;
   public static AFn mapKeySchemaElementVector;
   public static Object scalarAttributeTypeClass;
   public static AFn atomScalarAttributeTypeVector;
   public static AFn mapDeleteItemRequestVector;
   public static Object deleteTableRequestClass;
   public static AFn mapDeleteTableRequestVector;
   public static Object describeTableRequestClass;
   public static AFn mapDescribeTableRequestVector;
   public static Var extendVar;
   public static Object updateTableResultClass;
   public static Var objectToDataVar;
   /**
    * Key of the method map handed to extend; each map built in load pairs it with the function
    * that implements object-to-data for one class.
    */
   public static Keyword objectToDataKeyword;
   public static Object listTablesResultClass;
   public static Object putItemResultClass;
   public static Object deleteTableResultClass;
   public static Object describeTableResultClass;
   public static Object tableDescriptionClass;
   public static Object provisionedThroughputDescriptionClass;
   public static Object createTableResultClass;
   public static Var logErrorsVar;
   public static Object logErrorsArglists;
   public static AFn logErrorsMeta;
   public static Var putItemVar;
   public static Object putItemArglists;
   public static AFn putItemMeta;
   public static Var getItemVar;
   public static Object getItemArglists;
   public static AFn getItemMeta;
   public static Var fullnameVar;
   public static Object fullnameArglists;
   public static AFn fullnameMeta;
   public static Var createItemVar;
   public static Object createItemArglists;
   public static AFn createItemMeta;
   public static Var deattrVar;
   public static Object deattrArglists;
   public static AFn deattrMeta;
   public static Var deitemVar;
   public static Object deitemArglists;
   public static AFn deitemMeta;
   public static Var createKeyVar;
   public static Object createKeyArglists;
   public static AFn createKeyMeta;

   /**
    * Runs the namespace body in order. First in-ns makes torvania.ddb current; it sets *ns*, which
    * needs the thread binding pushed by the static initializer. Next the loading function runs,
    * and then vars and registrations are set up one by one. Between client and list-tables,
    * alter-var-root applies assoc to a datafy table, and an addMethod follows for the same key.
    * For example, the first call turns the root m of map-property-types into (assoc m
    * [PutItemRequest :item] [String AttributeValue]). Seven such pairs go to map-property-types
    * and two to list-property-types.
    */
   public static void load() throws Exception {
      ((IFn)inNsVar.getRawRoot()).invoke(ddbNsSymbol);
      ((IFn)(new ddb$loading__4910__auto__())).invoke();
      // ddbNsSymbol and clojureCoreSymbol name different namespaces, so this branch runs; the
      // guard would skip it only while loading clojure.core itself.
      if (!ddbNsSymbol.equals(clojureCoreSymbol)) {
         try {
            // runInTransaction runs ddb$fn__370 inside an STM transaction and may call it again if
            // the transaction conflicts with another one and retries.
            LockingTransaction.runInTransaction(new ddb$fn__370());
         } catch (Exception e) {
            // runInTransaction declares Exception; rethrow passes the same exception object upward
            // without wrapping, so the static initializer's handler receives it unchanged.
            throw rethrow(e);
         }
      }

      // Var.set changes only a thread-local binding and throws if none exists. It works here
      // because the bindings require (RT.load) pushes are in place, so the setting lasts only
      // while this class loads and leaves the global root alone.
      warnOnReflectionVar.set(Boolean.TRUE);
      // setMeta replaces the var's metadata with clientMeta plus the var's own :name and :ns
      // entries; it runs before bindRoot, so the metadata is in place once the function is
      // installed.
      Var client = clientVar;
      client.setMeta((IPersistentMap)clientMeta);
      // Installs a new function object as the root; code that calls through the var sees it from
      // now on, while code holding a function taken earlier does not.
      client.bindRoot(new ddb$client());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), putItemItemVector, stringAttributeValueVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(putItemItemPathVector, new ddb$fn__373());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), putItemExpectedVector, putItemExpectedTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(putItemExpectedPathVector, new ddb$fn__379());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), getItemKeyVector, getItemKeyTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(getItemKeyPathVector, new ddb$fn__385());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), getItemResultItemVector, getItemResultItemTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(getItemResultItemPathVector, new ddb$fn__391());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), deleteItemResultAttributesVector, deleteItemResultAttributesTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(deleteItemResultAttributesPathVector, new ddb$fn__397());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), deleteItemExpectedVector, deleteItemExpectedTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(deleteItemExpectedPathVector, new ddb$fn__403());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(mapPropertyTypesVar, assocVar.getRawRoot(), deleteItemKeyVector, deleteItemKeyTypeVector);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(deleteItemKeyPathVector, new ddb$fn__409());
      ((IFn)alterVarRootVar.getRawRoot()).invoke(listPropertyTypesVar, assocVar.getRawRoot(), createTableKeySchemaVector, keySchemaElementClass);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(createTableKeySchemaPathVector, new ddb$fn__415());
      ((IFn)alterVarRootVar.getRawRoot())
         .invoke(listPropertyTypesVar, assocVar.getRawRoot(), createTableAttributeDefinitionsVector, attributeDefinitionClass);
      ((MultiFn)propertyToObjectVar.getRawRoot()).addMethod(createTableAttributeDefinitionsPathVector, new ddb$fn__419());
      // Same pattern for the eight client-operation vars: metadata holding arglists [o x1], column
      // 1 and :related-class, then the function as the root.
      Var listTables = listTablesVar;
      listTables.setMeta((IPersistentMap)listTablesMeta);
      listTables.bindRoot(new ddb$list_tables());
      Var createTable = createTableVar;
      createTable.setMeta((IPersistentMap)createTableMeta);
      createTable.bindRoot(new ddb$create_table());
      Var updateTable = updateTableVar;
      updateTable.setMeta((IPersistentMap)updateTableMeta);
      updateTable.bindRoot(new ddb$update_table());
      Var deleteTable = deleteTableVar;
      deleteTable.setMeta((IPersistentMap)deleteTableMeta);
      deleteTable.bindRoot(new ddb$delete_table());
      Var describeTable = describeTableVar;
      describeTable.setMeta((IPersistentMap)describeTableMeta);
      describeTable.bindRoot(new ddb$describe_table());
      // put-item* and get-item* are separate vars from put-item and get-item bound further down,
      // which have their own functions and the arglists [ddb-client request].
      Var putItemStar = putItemStarVar;
      putItemStar.setMeta((IPersistentMap)putItemStarMeta);
      putItemStar.bindRoot(new ddb$put_item_STAR_());
      Var getItemStar = getItemStarVar;
      getItemStar.setMeta((IPersistentMap)getItemStarMeta);
      getItemStar.bindRoot(new ddb$get_item_STAR_());
      Var deleteItem = deleteItemVar;
      deleteItem.setMeta((IPersistentMap)deleteItemMeta);
      // Right after this var is bound, data-to-object gets fifteen methods, keyed by [:map class]
      // or [:atom class], and ObjectToData is extended to thirteen classes, each with a one-entry
      // map from object-to-data to its function.
      deleteItem.bindRoot(new ddb$delete_item());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapUpdateTableRequestVector, new ddb$fn__431());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapGetItemRequestVector, new ddb$fn__434());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapListTablesRequestVector, new ddb$fn__437());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapCreateTableRequestVector, new ddb$fn__440());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapPutItemRequestVector, new ddb$fn__443());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapExpectedAttributeValueVector, new ddb$fn__446());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapAttributeValueVector, new ddb$fn__449());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapAttributeDefinitionVector, new ddb$fn__452());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(atomReturnValueVector, new ddb$fn__455());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapProvisionedThroughputVector, new ddb$fn__457());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapKeySchemaElementVector, new ddb$fn__460());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(atomScalarAttributeTypeVector, new ddb$fn__463());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapDeleteItemRequestVector, new ddb$fn__465());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapDeleteTableRequestVector, new ddb$fn__468());
      ((MultiFn)dataToObjectVar.getRawRoot()).addMethod(mapDescribeTableRequestVector, new ddb$fn__471());
      ((IFn)extendVar.getRawRoot())
         .invoke(
            updateTableResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__474()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            listTablesResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__478()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            putItemResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__484()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            getItemResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__492()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            attributeValueClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__498()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            attributeDefinitionClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__512()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            deleteItemResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__518()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            deleteTableResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__526()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            describeTableResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__530()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            tableDescriptionClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__534()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            provisionedThroughputDescriptionClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__554()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            createTableResultClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__566()})
         );
      ((IFn)extendVar.getRawRoot())
         .invoke(
            keySchemaElementClass,
            objectToDataVar.getRawRoot(),
            RT.mapUniqueKeys(new Object[]{objectToDataKeyword, new ddb$fn__570()})
         );
      // The remaining vars are bound only after all data-to-object methods and protocol extensions
      // are in place, so none of them is installed while those registrations are still missing.
      Var logErrors = logErrorsVar;
      logErrors.setMeta((IPersistentMap)logErrorsMeta);
      logErrors.bindRoot(new ddb$log_errors());
      Var putItem = putItemVar;
      putItem.setMeta((IPersistentMap)putItemMeta);
      putItem.bindRoot(new ddb$put_item());
      Var getItem = getItemVar;
      getItem.setMeta((IPersistentMap)getItemMeta);
      getItem.bindRoot(new ddb$get_item());
      // Of these helpers, fullname takes s, create-item, deattr and deitem take m, and create-key
      // takes k, as their arglists metadata records.
      Var fullname = fullnameVar;
      fullname.setMeta((IPersistentMap)fullnameMeta);
      fullname.bindRoot(new ddb$fullname());
      Var createItem = createItemVar;
      createItem.setMeta((IPersistentMap)createItemMeta);
      createItem.bindRoot(new ddb$create_item());
      Var deattr = deattrVar;
      deattr.setMeta((IPersistentMap)deattrMeta);
      deattr.bindRoot(new ddb$deattr());
      Var deitem = deitemVar;
      deitem.setMeta((IPersistentMap)deitemMeta);
      deitem.bindRoot(new ddb$deitem());
      Var createKey = createKeyVar;
      createKey.setMeta((IPersistentMap)createKeyMeta);
      createKey.bindRoot(new ddb$create_key());
   }

   static {
      // Any throwable from constant setup or from load passes through rethrow unchanged. The JVM
      // then reports it from class initialization, wrapped in ExceptionInInitializerError unless
      // it is an Error.
      try {
         // initConstants0 must run first: initConstants1 reads mapKeyword, atomKeyword,
         // keySchemaElementClass, deleteItemRequestClass, arglistsKeyword, columnKeyword and
         // columnNumber, which only initConstants0 sets.
         initConstants0();
         initConstants1();
         // Pushes thread bindings, *ns* and the loader among them, using this class's own class
         // loader. Class.forName on this class's own name, called on the thread that is
         // initializing it, returns the class instead of waiting.
         clojure.lang.Compiler.pushNSandLoader(Class.forName("torvania.ddb__init").getClassLoader());

         try {
            // Reached only when every constant was set, which means each Class.forName found its
            // DynamoDB model class and every var lookup succeeded.
            load();
         } finally {
            // Pops the bindings pushed by pushNSandLoader whether load returns or throws, so the
            // loading thread keeps neither the changed *ns* nor the reflection-warning setting
            // made in load.
            Var.popThreadBindings();
         }
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Resolves the first share of constants. RT.var finds or interns each named var, RT.keyword and
    * Symbol.intern return interned instances, and Class.forName loads each DynamoDB model class,
    * throwing ClassNotFoundException when it is absent. Each vector is built after the classes and
    * keywords it contains, so the order of assignments matters: putItemItemVector, for instance,
    * needs putItemRequestClass and itemKeyword assigned just above it.
    */
   public static void initConstants0() {
      try {
         // Only resolves in-ns; it is called in load through its raw root, with the namespace
         // symbol as argument.
         inNsVar = (Var)RT.var("clojure.core", "in-ns");
         ddbNsSymbol = (AFn)Symbol.intern(null, "torvania.ddb");
         clojureCoreSymbol = (AFn)Symbol.intern(null, "clojure.core");
         warnOnReflectionVar = (Var)RT.var("clojure.core", "*warn-on-reflection*");
         // Interns torvania.ddb/client if needed; the var exists from here on but holds no root
         // until load calls bindRoot.
         clientVar = (Var)RT.var("torvania.ddb", "client");
         columnKeyword = (Keyword)RT.keyword(null, "column");
         // Boxed once and shared by every metadata map built below.
         columnNumber = Integer.valueOf(1);
         arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
         // Three argument vectors, one per arity of client, collected into a list as the :arglists
         // value.
         clientArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  ((IObj)RT.vector(new Object[0]))
                     .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                  ((IObj)RT.vector(new Object[]{Symbol.intern(null, "creds")}))
                     .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                  ((IObj)RT.vector(new Object[]{Symbol.intern(null, "creds"), Symbol.intern(null, "config")}))
                     .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")}))
               }
            )
         );
         clientMeta = (AFn)RT.map(new Object[]{arglistsKeyword, clientArglists, columnKeyword, columnNumber});
         alterVarRootVar = (Var)RT.var("clojure.core", "alter-var-root");
         // RT.var interns the var in torvania.datafy if it does not exist. A var that is still
         // unbound at that point would fail later, when load calls getRawRoot.
         mapPropertyTypesVar = (Var)RT.var("torvania.datafy", "map-property-types");
         assocVar = (Var)RT.var("clojure.core", "assoc");
         // Loading the class here means a missing model class stops class initialization before
         // any var is bound or any datafy table is changed.
         putItemRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.PutItemRequest");
         itemKeyword = (Keyword)RT.keyword(null, "item");
         putItemItemVector = (AFn)RT.vector(new Object[]{putItemRequestClass, itemKeyword});
         stringClass = Class.forName("java.lang.String");
         attributeValueClass = Class.forName("com.amazonaws.services.dynamodbv2.model.AttributeValue");
         stringAttributeValueVector = (AFn)RT.vector(new Object[]{stringClass, attributeValueClass});
         propertyToObjectVar = (Var)RT.var("torvania.datafy", "property-to-object");
         // Second vector with the same two elements as putItemItemVector; the same split repeats
         // for each property below, one vector for the type table and one for the
         // property-to-object dispatch.
         putItemItemPathVector = (AFn)RT.vector(new Object[]{putItemRequestClass, itemKeyword});
         expectedKeyword = (Keyword)RT.keyword(null, "expected");
         putItemExpectedVector = (AFn)RT.vector(new Object[]{putItemRequestClass, expectedKeyword});
         expectedAttributeValueClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ExpectedAttributeValue");
         // For the expected property, of PutItemRequest here and of DeleteItemRequest below, the
         // value class is ExpectedAttributeValue rather than AttributeValue.
         putItemExpectedTypeVector = (AFn)RT.vector(new Object[]{stringClass, expectedAttributeValueClass});
         putItemExpectedPathVector = (AFn)RT.vector(new Object[]{putItemRequestClass, expectedKeyword});
         getItemRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.GetItemRequest");
         keyKeyword = (Keyword)RT.keyword(null, "key");
         getItemKeyVector = (AFn)RT.vector(new Object[]{getItemRequestClass, keyKeyword});
         getItemKeyTypeVector = (AFn)RT.vector(new Object[]{stringClass, attributeValueClass});
         getItemKeyPathVector = (AFn)RT.vector(new Object[]{getItemRequestClass, keyKeyword});
         getItemResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.GetItemResult");
         getItemResultItemVector = (AFn)RT.vector(new Object[]{getItemResultClass, itemKeyword});
         getItemResultItemTypeVector = (AFn)RT.vector(new Object[]{stringClass, attributeValueClass});
         getItemResultItemPathVector = (AFn)RT.vector(new Object[]{getItemResultClass, itemKeyword});
         deleteItemResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DeleteItemResult");
         // In the shown registrations, attributes is used only with DeleteItemResult, never with a
         // request class.
         attributesKeyword = (Keyword)RT.keyword(null, "attributes");
         deleteItemResultAttributesVector = (AFn)RT.vector(new Object[]{deleteItemResultClass, attributesKeyword});
         deleteItemResultAttributesTypeVector = (AFn)RT.vector(new Object[]{stringClass, attributeValueClass});
         deleteItemResultAttributesPathVector = (AFn)RT.vector(new Object[]{deleteItemResultClass, attributesKeyword});
         deleteItemRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DeleteItemRequest");
         deleteItemExpectedVector = (AFn)RT.vector(new Object[]{deleteItemRequestClass, expectedKeyword});
         deleteItemExpectedTypeVector = (AFn)RT.vector(new Object[]{stringClass, expectedAttributeValueClass});
         deleteItemExpectedPathVector = (AFn)RT.vector(new Object[]{deleteItemRequestClass, expectedKeyword});
         deleteItemKeyVector = (AFn)RT.vector(new Object[]{deleteItemRequestClass, keyKeyword});
         deleteItemKeyTypeVector = (AFn)RT.vector(new Object[]{stringClass, attributeValueClass});
         deleteItemKeyPathVector = (AFn)RT.vector(new Object[]{deleteItemRequestClass, keyKeyword});
         // Var resolved the same way as map-property-types; load assocs two entries into its root,
         // the CreateTableRequest keySchema and attributeDefinitions properties.
         listPropertyTypesVar = (Var)RT.var("torvania.datafy", "list-property-types");
         createTableRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.CreateTableRequest");
         keySchemaKeyword = (Keyword)RT.keyword(null, "keySchema");
         createTableKeySchemaVector = (AFn)RT.vector(new Object[]{createTableRequestClass, keySchemaKeyword});
         keySchemaElementClass = Class.forName("com.amazonaws.services.dynamodbv2.model.KeySchemaElement");
         createTableKeySchemaPathVector = (AFn)RT.vector(new Object[]{createTableRequestClass, keySchemaKeyword});
         attributeDefinitionsKeyword = (Keyword)RT.keyword(null, "attributeDefinitions");
         createTableAttributeDefinitionsVector = (AFn)RT.vector(new Object[]{createTableRequestClass, attributeDefinitionsKeyword});
         attributeDefinitionClass = Class.forName("com.amazonaws.services.dynamodbv2.model.AttributeDefinition");
         createTableAttributeDefinitionsPathVector = (AFn)RT.vector(new Object[]{createTableRequestClass, attributeDefinitionsKeyword});
         listTablesVar = (Var)RT.var("torvania.ddb", "list-tables");
         // One arity [o x1], where the symbol o carries a :tag of AmazonDynamoDBClient; an equal
         // list is built again for each of the other seven client-operation vars.
         listTablesArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         relatedClassKeyword = (Keyword)RT.keyword(null, "related-class");
         amazonDynamoDbClientClass = Class.forName("com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient");
         // Adds :related-class on top of :arglists and :column; client and the helper vars such as
         // log-errors and put-item get no such entry.
         listTablesMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, listTablesArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         createTableVar = (Var)RT.var("torvania.ddb", "create-table");
         createTableArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         createTableMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, createTableArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         updateTableVar = (Var)RT.var("torvania.ddb", "update-table");
         updateTableArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         updateTableMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, updateTableArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         deleteTableVar = (Var)RT.var("torvania.ddb", "delete-table");
         deleteTableArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         deleteTableMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, deleteTableArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         describeTableVar = (Var)RT.var("torvania.ddb", "describe-table");
         describeTableArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         describeTableMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, describeTableArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         putItemStarVar = (Var)RT.var("torvania.ddb", "put-item*");
         putItemStarArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         putItemStarMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, putItemStarArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         getItemStarVar = (Var)RT.var("torvania.ddb", "get-item*");
         getItemStarArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         getItemStarMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, getItemStarArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         deleteItemVar = (Var)RT.var("torvania.ddb", "delete-item");
         deleteItemArglists = PersistentList.create(
            Arrays.asList(
               new Object[]{
                  RT.vector(
                     new Object[]{
                        ((IObj)Symbol.intern(null, "o"))
                           .withMeta(RT.map(new Object[]{RT.keyword(null, "tag"), Symbol.intern(null, "com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient")})),
                        Symbol.intern(null, "x1")
                     }
                  )
               }
            )
         );
         deleteItemMeta = (AFn)RT.map(
            new Object[]{arglistsKeyword, deleteItemArglists, columnKeyword, columnNumber, relatedClassKeyword, amazonDynamoDbClientClass}
         );
         // load casts this var's root to MultiFn, so torvania.datafy must have defined
         // data-to-object before load runs, or the cast fails with a ClassCastException.
         dataToObjectVar = (Var)RT.var("torvania.datafy", "data-to-object");
         mapKeyword = (Keyword)RT.keyword(null, "map");
         updateTableRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.UpdateTableRequest");
         // Dispatch value [:map UpdateTableRequest] for a data-to-object method; the other [:map
         // class] vectors below follow the same form.
         mapUpdateTableRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, updateTableRequestClass});
         mapGetItemRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, getItemRequestClass});
         listTablesRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ListTablesRequest");
         mapListTablesRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, listTablesRequestClass});
         mapCreateTableRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, createTableRequestClass});
         mapPutItemRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, putItemRequestClass});
         mapExpectedAttributeValueVector = (AFn)RT.vector(new Object[]{mapKeyword, expectedAttributeValueClass});
         mapAttributeValueVector = (AFn)RT.vector(new Object[]{mapKeyword, attributeValueClass});
         mapAttributeDefinitionVector = (AFn)RT.vector(new Object[]{mapKeyword, attributeDefinitionClass});
         atomKeyword = (Keyword)RT.keyword(null, "atom");
         returnValueClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ReturnValue");
         // ReturnValue here and ScalarAttributeType in initConstants1 are the two classes paired
         // with :atom rather than :map.
         atomReturnValueVector = (AFn)RT.vector(new Object[]{atomKeyword, returnValueClass});
         provisionedThroughputClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ProvisionedThroughput");
         mapProvisionedThroughputVector = (AFn)RT.vector(new Object[]{mapKeyword, provisionedThroughputClass});
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   /**
    * Resolves the remaining constants in the same way as initConstants0. It reads fields that
    * initConstants0 sets, so if it ran first its vectors would hold nulls and its metadata maps
    * would have null keys.
    */
   public static void initConstants1() {
      try {
         mapKeySchemaElementVector = (AFn)RT.vector(new Object[]{mapKeyword, keySchemaElementClass});
         scalarAttributeTypeClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ScalarAttributeType");
         atomScalarAttributeTypeVector = (AFn)RT.vector(new Object[]{atomKeyword, scalarAttributeTypeClass});
         mapDeleteItemRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, deleteItemRequestClass});
         deleteTableRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DeleteTableRequest");
         mapDeleteTableRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, deleteTableRequestClass});
         describeTableRequestClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DescribeTableRequest");
         mapDescribeTableRequestVector = (AFn)RT.vector(new Object[]{mapKeyword, describeTableRequestClass});
         // load calls extend with three arguments: a class, the protocol taken from ObjectToData's
         // root, and a map from method keyword to function.
         extendVar = (Var)RT.var("clojure.core", "extend");
         updateTableResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.UpdateTableResult");
         // Resolved like the other datafy vars; load passes its root to extend, so the protocol
         // must exist in torvania.datafy by the time load runs.
         objectToDataVar = (Var)RT.var("torvania.datafy", "ObjectToData");
         objectToDataKeyword = (Keyword)RT.keyword(null, "object-to-data");
         listTablesResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ListTablesResult");
         putItemResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.PutItemResult");
         deleteTableResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DeleteTableResult");
         describeTableResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.DescribeTableResult");
         tableDescriptionClass = Class.forName("com.amazonaws.services.dynamodbv2.model.TableDescription");
         provisionedThroughputDescriptionClass = Class.forName("com.amazonaws.services.dynamodbv2.model.ProvisionedThroughputDescription");
         createTableResultClass = Class.forName("com.amazonaws.services.dynamodbv2.model.CreateTableResult");
         logErrorsVar = (Var)RT.var("torvania.ddb", "log-errors");
         // Single variadic arity: a function f followed by any number of args.
         logErrorsArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "f"), Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
         logErrorsMeta = (AFn)RT.map(new Object[]{arglistsKeyword, logErrorsArglists, columnKeyword, columnNumber});
         putItemVar = (Var)RT.var("torvania.ddb", "put-item");
         // put-item and get-item take [ddb-client request], unlike the starred vars, whose
         // arglists are [o x1].
         putItemArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "ddb-client"), Symbol.intern(null, "request")})}));
         putItemMeta = (AFn)RT.map(new Object[]{arglistsKeyword, putItemArglists, columnKeyword, columnNumber});
         getItemVar = (Var)RT.var("torvania.ddb", "get-item");
         getItemArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "ddb-client"), Symbol.intern(null, "request")})}));
         getItemMeta = (AFn)RT.map(new Object[]{arglistsKeyword, getItemArglists, columnKeyword, columnNumber});
         fullnameVar = (Var)RT.var("torvania.ddb", "fullname");
         fullnameArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "s")})}));
         fullnameMeta = (AFn)RT.map(new Object[]{arglistsKeyword, fullnameArglists, columnKeyword, columnNumber});
         createItemVar = (Var)RT.var("torvania.ddb", "create-item");
         createItemArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m")})}));
         createItemMeta = (AFn)RT.map(new Object[]{arglistsKeyword, createItemArglists, columnKeyword, columnNumber});
         deattrVar = (Var)RT.var("torvania.ddb", "deattr");
         deattrArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m")})}));
         deattrMeta = (AFn)RT.map(new Object[]{arglistsKeyword, deattrArglists, columnKeyword, columnNumber});
         deitemVar = (Var)RT.var("torvania.ddb", "deitem");
         deitemArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "m")})}));
         deitemMeta = (AFn)RT.map(new Object[]{arglistsKeyword, deitemArglists, columnKeyword, columnNumber});
         createKeyVar = (Var)RT.var("torvania.ddb", "create-key");
         createKeyArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "k")})}));
         createKeyMeta = (AFn)RT.map(new Object[]{arglistsKeyword, createKeyArglists, columnKeyword, columnNumber});
      } catch (Throwable t) {
         throw rethrow(t);
      }
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred at each call site, so the cast is unchecked and the throwable leaves as the
      // same object; the RuntimeException return type exists only so callers can write throw
      // rethrow(e) and satisfy the compiler's flow checks.
      throw (T)thrown;
   }
}
