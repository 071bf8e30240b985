;; Stand-in for ring-core's ring.middleware.keyword-params (ring is not served by Maven Central).
;; Only the member torvania.rest calls: wrap-keyword-params, which turns the string keys of
;; :params that are valid keywords into keywords.
(ns ring.middleware.keyword-params)

(defn- keyify [target]
  (cond (map? target)
        (into {} (for [[k v] target]
                   [(if (and (string? k) (re-matches #"[\p{L}*+!_?-][\p{L}\p{N}*+!_?-]*" k))
                      (keyword k)
                      k)
                    (keyify v)]))
        (vector? target) (mapv keyify target)
        :else target))

(defn wrap-keyword-params
  "Keywordizes the keys of the request's :params map, nested maps included."
  ([handler] (wrap-keyword-params handler {}))
  ([handler options]
   (fn [request] (handler (update request :params keyify)))))
