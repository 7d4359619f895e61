/*
 * Resolves host names for OkHttp from a stored IP-to-host pair in preferences, falling back to the
 * system resolver. The stored list holds an IP at index 0 and its host name at index 1, and only
 * that one host is overridden.
 */
package com.lorvedex.fishes.app.network;

import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dns;

public class HttpsDns implements Dns {
    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        //查询本地IP与域名的映射
        List<String> ipHost = MyPreferences.getIpHost();
        List<String> inetAddresses = new ArrayList<>();

        if (ipHost != null && ipHost.size() > 0) {
            if (!StringUtils.isStringNull(ipHost.get(0))) {
                //有本地ip
                if (hostname.equals(ipHost.get(1))) {
                    inetAddresses.add(ipHost.get(0));
                }
            }
        }
        List<InetAddress> addresses;
        if (inetAddresses.size() > 0) {
            addresses = new ArrayList<>();
            for (String hostId : inetAddresses) {
                // getByName parses an IP literal without a network lookup and throws
                // UnknownHostException if the literal is invalid.
                addresses.add(InetAddress.getByName(hostId));
            }
        } else {
            //兜底策略:走源码服务里面默认处理
            addresses = Dns.SYSTEM.lookup(hostname);
        }
        return addresses;
    }
}
