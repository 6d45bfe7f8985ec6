// Part of the replacement server (StubServer, stubs/): the handler type of its endpoints.
package com.seldedex.ma2.stubs.server;

import java.util.Map;

/**
 * One endpoint of the stub server. Register it with {@link StubServer#handle(String, Handler)}.
 * It gets the HTTP method, the decoded path, the decoded query parameters (in order) and the
 * request body (UTF-8, "" when there is none) and answers with a status and a JSON body.
 */
@FunctionalInterface
public interface Handler {

    Reply handle(String method, String path, Map<String, String> query, String body) throws Exception;

    /** HTTP status and JSON body of an answer. */
    record Reply(int status, String json) {

        public static Reply ok(String json) {
            return new Reply(200, json);
        }

        /** Serialises a Map / List / String / Number tree with Gson. */
        public static Reply ok(Object value) {
            return new Reply(200, StubServer.GSON.toJson(value));
        }
    }
}
