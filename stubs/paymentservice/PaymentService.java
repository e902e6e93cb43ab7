/*
 * Stand-in for the app's payment web service, which can't be had here: a small HTTP server on the
 * loopback address. POST /payment/subject records a payment and answers it back as a JSON object.
 * Start it by itself with: java stubs/paymentservice/PaymentService.java PORT
 */
package paymentservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentService {

	static final List<String> FIELDS = Arrays.asList("transection_id", "amount", "validity_days", "payment_provider", "platform");

	/** The payments recorded, in the order they came. */
	public static final List<Map<String, String>> payments = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	private static HttpServer server;

	/** Starts the service on the loopback address, once per process. */
	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/payment/subject", PaymentService::pay);
		server.start();
	}

	// The subject key comes in the Authorization header, the user's token in Authentication and the
	// payment as form fields.
	static void pay(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			exchange.sendResponseHeaders(405, -1);
			exchange.close();
			return;
		}
		Map<String, String> payment = new LinkedHashMap<String, String>();
		payment.put("subject_key", exchange.getRequestHeaders().getFirst("Authorization"));
		payment.put("token", exchange.getRequestHeaders().getFirst("Authentication"));
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : form.split("&")) {
			String[] field = pair.split("=", 2);
			String name = URLDecoder.decode(field[0], StandardCharsets.UTF_8);
			if (FIELDS.contains(name)) {
				payment.put(name, field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "");
			}
		}
		payments.add(payment);
		StringBuilder json = new StringBuilder("{");
		for (Map.Entry<String, String> entry : payment.entrySet()) {
			json.append(json.length() > 1 ? "," : "").append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
		}
		byte[] body = json.append('}').toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String quote(String value) {
		return value == null ? "null" : '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
		System.out.println("Payment service stand-in on http://127.0.0.1:" + args[0] + "/payment/subject");
	}
}
