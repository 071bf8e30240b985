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
	static final Keyword S = RT.keyword(null, "s");
	static final Keyword N = RT.keyword(null, "n");
	static final Keyword B = RT.keyword(null, "b");
	static final Keyword SS = RT.keyword(null, "SS");
	static final Keyword NS = RT.keyword(null, "NS");
	static final Keyword BS = RT.keyword(null, "BS");

	public Object invoke(Object o) {
		AttributeValue x = (AttributeValue) o;
		// Every non-nil field is kept, so several can appear at once; deattr returns the first one
		// found in the order :s :n :b :SS :NS :BS.
		return ddb$fn__474.data(
			S, x.getS(),
			N, x.getN(),
			B, x.getB(),
			SS, x.getSS(),
			NS, x.getNS(),
			BS, x.getBS());
	}
}
