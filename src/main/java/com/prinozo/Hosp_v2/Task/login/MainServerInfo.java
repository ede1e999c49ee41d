/*
 * Fetches the list of organizations from a central server and keeps it in a static list for the
 * login screen. fetchServerList reads the JSON reply, adds one LoginStation_model per entry, and
 * writes the address of each known organization id into a ServerConstan field. getApiStation hands
 * back that same list to other classes, such as StationTask. A list exists only after
 * fetchServerList has run; before that the field is null.
 */
package com.prinozo.Hosp_v2.Task.login;

import android.util.Log;

import com.prinozo.Hosp_v2.Model.login.LoginStation_model;
import com.prinozo.Hosp_v2.utils.ServerConstan;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainServerInfo
{
    /**
     * Null until the first fetch. Each fetch replaces it with a new list and then fills that list,
     * so a fetch that fails partway leaves the entries parsed before the error.
     */
    public static ArrayList<LoginStation_model> loginStationList = null;

    /**
     * Does blocking network I/O, so on Android it must run off the main thread. It returns nothing
     * and only logs errors, so callers learn the outcome by reading loginStationList.
     */
    public static void fetchServerList()
    {
        loginStationList = new ArrayList<>();

        try {
            // ServerConstan.EICT_IP_PORT is joined directly after the scheme, so it must hold
            // "host:port" or just a host.
            URL urlObj = new URL("http://" + ServerConstan.EICT_IP_PORT + "/fetchV2");
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");

            InputStream in = new BufferedInputStream(conn.getInputStream());
            StringBuilder result = new StringBuilder();
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));

            String line;
            // readLine drops line breaks, which does not matter for JSON because they are only
            // whitespace.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            conn.disconnect();

            // The reply must be a top-level JSON array. Each object needs organizationName, ipPort
            // and an integer organizationId, or getString or getInt throws and the catch below
            // ends the loop.
            JSONArray jsonArray = new JSONArray(result.toString());

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject organization = jsonArray.getJSONObject(i);
                String organizationName = organization.getString("organizationName");
                String ipPort = organization.getString("ipPort");
                int organizationID = organization.getInt("organizationId");

                Log.d("ServerFetcher", "Fetched: " + organizationID + " @ " + ipPort);

                // The list stores the id as a string, and it is added before the switch, so
                // unknown ids are still offered as stations.
                loginStationList.add(new LoginStation_model(organizationName, String.valueOf(organizationID)));

                // Map known organization ids to their server addresses
                switch (organizationID)
                {
                    // For example, an entry {"organizationId":41,"ipPort":"h:p"} sets
                    // ServerConstan.HDC_IP_PORT to "h:p". A later entry with the same id
                    // overwrites it.
                    case 41:
                        ServerConstan.HDC_IP_PORT = ipPort;
                        Log.d("OrgMatcher", "GAMMA LAB IP: " + ipPort);
                        break;
                    case 38:
                        ServerConstan.LDC_IP_PORT = ipPort;
                        Log.d("OrgMatcher", "Beta Lab IP: " + ipPort);
                        break;
                    case 34:
                        ServerConstan.FAIR_IP_PORT = ipPort;
                        Log.d("OrgMatcher", "Alpha Clinic IP: " + ipPort);
                        break;
                    case 43:
                        ServerConstan.MGH_IP_PORT = ipPort;
                        Log.d("OrgMatcher", "Delta Clinic IP: " + ipPort);
                        break;
                    default:
                        Log.d("Organization", "Unknown Org: " + organizationID);
                }

            }

        } catch (Exception e) {
            Log.e("ServerFetcher", "Error fetching data: " + e.getMessage());
        }
    }

    public static List<LoginStation_model> getApiStation()
    {
        return loginStationList;
    }

    /**
     * Expects "host:port" and tries a TCP connect with a 2000 ms timeout. Only IOException becomes
     * false; input without a colon or with a non-numeric port throws instead.
     */
    private boolean isServerReachable(String ipPort) {
        try {
            String[] parts = ipPort.split(":");
            String ip = parts[0];
            int port = Integer.parseInt(parts[1]);

            Socket socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), 2000); // 2 sec timeout
            socket.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

}
