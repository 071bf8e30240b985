package torvania;

import clojure.lang.AFunction;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient;

/**
 * (client), (client creds), (client creds config): a DynamoDB client. With no args it takes the
 * SDK's default credential chain; creds is an AWSCredentials or AWSCredentialsProvider, config a
 * ClientConfiguration. When the system property torvania.ddb.endpoint is set (a server on this
 * machine, e.g. http://localhost:4567) the client talks to that endpoint, and (client) then uses
 * fixed placeholder credentials, which such a server accepts.
 */
public final class ddb$client extends AFunction {
	static final String ENDPOINT = "torvania.ddb.endpoint";

	public Object invoke() {
		// With no endpoint property the SDK's default credential chain applies; otherwise the
		// placeholder credentials go through invoke(creds, config), which is where the endpoint
		// gets set.
		if (System.getProperty(ENDPOINT) == null) return new AmazonDynamoDBClient();
		return invoke(new BasicAWSCredentials("local", "local"));
	}

	public Object invoke(Object creds) {
		return invoke(creds, new ClientConfiguration());
	}

	public Object invoke(Object creds, Object config) {
		ClientConfiguration cc = (ClientConfiguration) config;
		// A provider is checked first; anything that is neither a provider nor an AWSCredentials
		// fails the cast with ClassCastException.
		AmazonDynamoDBClient c = creds instanceof AWSCredentialsProvider
				? new AmazonDynamoDBClient((AWSCredentialsProvider) creds, cc)
				: new AmazonDynamoDBClient((AWSCredentials) creds, cc);
		// The property is read on every call, so changing it affects only clients built
		// afterwards.
		String endpoint = System.getProperty(ENDPOINT);
		if (endpoint != null) c.setEndpoint(endpoint);
		return c;
	}
}
