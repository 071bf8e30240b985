;; Stand-in for ring-core's ring.middleware.params (ring is not served by Maven Central).
;; Only the member torvania.rest calls: wrap-params, which parses the query string and an
;; application/x-www-form-urlencoded body into :query-params, :form-params and :params.
(ns ring.middleware.params
  (:require [clojure.string :as str])
  (:import [java.net URLDecoder]))

(defn- assoc-param [m k v]
  (assoc m k (let [cur (get m k)]
               (cond (nil? cur) v (vector? cur) (conj cur v) :else [cur v]))))

(defn- parse-params [^String s ^String enc]
  (reduce (fn [m pair]
            (let [[k v] (str/split pair #"=" 2)]
              (if (str/blank? k)
                m
                (assoc-param m (URLDecoder/decode ^String k enc) (URLDecoder/decode (str v) enc)))))
          {} (str/split (or s "") #"&")))

(defn wrap-params
  "Adds :query-params, :form-params and the merge of both (plus any :params) as :params."
  ([handler] (wrap-params handler {}))
  ([handler options]
   (fn [request]
     (let [enc (or (:encoding options) (:character-encoding request) "UTF-8")
           qp (parse-params (:query-string request) enc)
           form? (some-> ^String (:content-type request)
                         (.startsWith "application/x-www-form-urlencoded"))
           fp (if (and form? (:body request))
                (parse-params (slurp (:body request) :encoding enc) enc)
                {})]
       (handler (assoc request :query-params qp :form-params fp
                       :params (merge (:params request) qp fp)))))))
