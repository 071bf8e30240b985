package torvania;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import com.amazonaws.services.dynamodbv2.model.AttributeValue;

/**
 * object-to-data extended to AttributeValue: the map of :s :n :b :SS :NS :BS, each value as data, nil
 * values left out.
 */
public final class ddb$fn__498 extends AFunction {
	static final Keyword KW_0 = RT.keyword(null, "s");
	static final Keyword KW_1 = RT.keyword(null, "n");
	static final Keyword KW_2 = RT.keyword(null, "b");
	static final Keyword KW_3 = RT.keyword(null, "SS");
	static final Keyword KW_4 = RT.keyword(null, "NS");
	static final Keyword KW_5 = RT.keyword(null, "BS");

	public Object invoke(Object o) {
		AttributeValue x = (AttributeValue) o;
		return ddb$fn__474.data(
			KW_0, x.getS(),
			KW_1, x.getN(),
			KW_2, x.getB(),
			KW_3, x.getSS(),
			KW_4, x.getNS(),
			KW_5, x.getBS());
	}
}
