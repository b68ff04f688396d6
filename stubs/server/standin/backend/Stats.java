// Stand-in for the stats service: keeps signed event batches. upload_events args: 1 data, 2 sign, 3 id
// (strings); reply: 0 the number of batches kept (i32), 1 BizException code 7 when the signature is wrong.
package standin.backend;

import com.cyvofen.client.teenage.stats.Signer;
import com.cyvofen.exception.BizException;

import java.util.LinkedHashMap;
import java.util.Map;

final class Stats extends Rpc {
    private final Map<String, String> batches = new LinkedHashMap<>();

    @Override
    synchronized Object call(String method, Map<Integer, Object> args, String token) throws BizException {
        if (!method.equals("upload_events")) {
            throw new UnsupportedOperationException("unknown method " + method);
        }
        String data = (String) args.get(1);
        if (!Signer.verifyString(data, (String) args.get(2))) {
            throw biz(7, "签名错误");
        }
        batches.putIfAbsent((String) args.get(3), data);
        System.out.println("stats: batch " + args.get(3) + " kept, " + batches.size() + " in all");
        return batches.size();
    }
}
