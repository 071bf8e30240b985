;; Test fixture: an optional namespace present only as source, for RequireTest.
(ns torvania.require-probe)
(def loaded true)
