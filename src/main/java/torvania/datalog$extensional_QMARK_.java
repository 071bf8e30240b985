package torvania;

import clojure.lang.*;

/** (extensional? rules pred): whether pred is not defined by the rule map rules. */
public final class datalog$extensional_QMARK_ extends AFunction {
    public Object invoke(Object rules, Object pred) {
        // A pred with no entry in rules counts as extensional.
        return !RT.booleanCast(RT.contains(rules, pred));
    }
}
