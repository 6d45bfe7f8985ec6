// Part of the replacement server (StubServer, stubs/): the suggest server.
package com.seldedex.ma2.stubs.server;

import com.seldedex.ma2.stubs.server.CatalogData.Node;
import com.seldedex.ma2.stubs.server.CatalogData.Product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GET /suggest/?wt=json&kw=..&rows=20&dr_category=10&fq_category=..&dr_modelnumber=10
 *
 * Over the products matching kw (within fq_category) answers
 * {responseHeader{status:"0", QTime}, response{numFound,
 *  keyword{docs{item[{word}]}}, category{docs{item[{direct_category_code, direct_category_name}]}},
 *  modelnumber{docs{item[{name, code}]}}}}.
 * Words are the words of product names whose text or reading contains the last word of kw
 * (earlier words not in that word kept in front); categories are the hits' own categories as " > " paths from the top-level node; model
 * numbers show the number and carry the sku code to search.
 */
final class Suggest implements Handler {

    private final CatalogData data;

    Suggest(CatalogData data) {
        this.data = data;
    }

    @Override
    public Reply handle(String method, String path, Map<String, String> q, String body) {
        if (!path.equals("/suggest") && !path.equals("/suggest/")) {
            return StubServer.notFound(path);
        }
        long start = System.nanoTime();
        String wt = q.getOrDefault("wt", "json");
        if (!wt.equals("json")) {
            return error("102", CatalogSearch.INVALID_DATA_FORMAT_MESSAGE + " (wt=" + wt + ")");
        }
        String kw = q.getOrDefault("kw", "").trim();
        if (kw.isEmpty()) {
            return error("101", CatalogSearch.INVALID_REQUEST_PARAMS_MESSAGE + " (kw is empty)");
        }
        Integer rows = CatalogSearch.intParam(q, "rows", 10);
        Integer maxCategories = CatalogSearch.intParam(q, "dr_category", 10);
        Integer maxModels = CatalogSearch.intParam(q, "dr_modelnumber", 10);
        for (Integer n : new Integer[] {rows, maxCategories, maxModels}) {
            if (n == null || n < 0 || n > CatalogSearch.MAX_ROWS) {
                return error("101", CatalogSearch.INVALID_REQUEST_PARAMS_MESSAGE
                        + " (rows, dr_category, dr_modelnumber: 0.." + CatalogSearch.MAX_ROWS + ")");
            }
        }
        String code = q.getOrDefault("fq_category", "");
        Node cat = data.category(code);
        if (!code.isEmpty() && cat == null) {
            return error("101", CatalogSearch.INVALID_REQUEST_PARAMS_MESSAGE + " (unknown fq_category=" + code + ")");
        }
        List<Product> hits = data.find(kw, cat, false);

        // Keyword words, most frequent first.
        List<String> words = CatalogData.words(kw);
        String last = words.isEmpty() ? "" : CatalogData.hira(words.get(words.size() - 1));
        List<String> before = words.isEmpty() ? words : words.subList(0, words.size() - 1);
        Map<String, Integer> wordCounts = new LinkedHashMap<>();
        Map<String, Integer> categoryCounts = new LinkedHashMap<>();
        List<Map<String, Object>> models = new ArrayList<>();
        for (Product p : hits) {
            // The reading is given word by word, so the i-th reading word belongs to the i-th name word.
            String[] tokens = p.sku_name.trim().split("[\\s\u3000]+");
            String[] readings = CatalogData.nz(p.sku_name_kn_hira).trim().split("[\\s\u3000]+");
            for (int i = 0; i < tokens.length && !last.isEmpty(); i++) {
                String t = CatalogData.hira(CatalogData.norm(tokens[i]));
                String r = i < readings.length ? CatalogData.hira(CatalogData.norm(readings[i])) : "";
                if (t.contains(last) || r.contains(last)) {
                    StringBuilder word = new StringBuilder();
                    for (String w : before) {
                        if (!t.contains(CatalogData.hira(w))) {
                            word.append(w).append(' ');
                        }
                    }
                    wordCounts.merge(word.append(tokens[i]).toString(), 1, Integer::sum);
                }
            }
            categoryCounts.merge(p.category, 1, Integer::sum);
            if (p.model_number != null && models.size() < maxModels) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("name", p.model_number);
                m.put("code", p.sku_cd);
                models.add(m);
            }
        }
        List<Map<String, Object>> wordItems = new ArrayList<>();
        for (String w : mostFrequent(wordCounts, rows)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("word", w);
            wordItems.add(m);
        }
        List<Map<String, Object>> categoryItems = new ArrayList<>();
        for (String leaf : mostFrequent(categoryCounts, maxCategories)) {
            List<String> codes = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Node n : data.byPath(leaf).lineage()) {
                codes.add(n.code);
                names.add(n.name);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("direct_category_code", String.join(" > ", codes));
            m.put("direct_category_name", String.join(" > ", names));
            categoryItems.add(m);
        }

        Map<String, Object> response = new LinkedHashMap<>();
        response.put("numFound", hits.size());
        response.put("keyword", docs(wordItems));
        response.put("category", docs(categoryItems));
        response.put("modelnumber", docs(models));
        return Handler.Reply.ok(answer(header("0", start, null), response));
    }

    /** Keys by count, highest first; equal counts keep their first-seen order. */
    private static List<String> mostFrequent(Map<String, Integer> counts, int limit) {
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        return keys.subList(0, Math.min(limit, keys.size()));
    }

    private static Map<String, Object> docs(List<Map<String, Object>> items) {
        Map<String, Object> docs = new LinkedHashMap<>();
        docs.put("item", items);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("docs", docs);
        return out;
    }

    private static Map<String, Object> header(String status, long start, String message) {
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("status", status);
        h.put("QTime", String.valueOf((System.nanoTime() - start) / 1_000_000));
        if (message != null) {
            h.put("message", message);
        }
        return h;
    }

    private static Map<String, Object> answer(Map<String, Object> header, Map<String, Object> response) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("responseHeader", header);
        out.put("response", response);
        return out;
    }

    private static Reply error(String status, String message) {
        return Handler.Reply.ok(answer(header(status, System.nanoTime(), message), new LinkedHashMap<>()));
    }
}
