package jd;

/**
 * The OpenVPN credentials built into the app: a small self-signed CA, a client certificate it signed, the
 * client key and the static tls-auth key. The stand-in backend puts the same ones in its profile configs.
 */
public final class VpnCertificates {
    public static final String caCert = """
            -----BEGIN CERTIFICATE-----
            MIIBiTCCAS+gAwIBAgIUTpD9W9ntR7LLBM9Koi9SaSRaRj4wCgYIKoZIzj0EAwIw
            GjEYMBYGA1UEAwwPVlBOIFN0YW5kLWluIENBMB4XDTI2MTIxNjEzMzIzNloXDTM2
            MTIxMzEzMzIzNlowGjEYMBYGA1UEAwwPVlBOIFN0YW5kLWluIENBMFkwEwYHKoZI
            zj0CAQYIKoZIzj0DAQcDQgAEHAsLhO/+ho6cfRAJRR3FLNPwM5iyjOnGLEEA5EwF
            nl027VviGYuUpHlYfxC2FShISdXk8TKbb6i2+1oJmqnwhqNTMFEwHQYDVR0OBBYE
            FMpVArOl2xle9iBD7FR8tkxKEvjZMB8GA1UdIwQYMBaAFMpVArOl2xle9iBD7FR8
            tkxKEvjZMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDSAAwRQIhAJA6oraF
            8B8hgIUxidKp3fFnL+7+5SO1oEXbRd0J602LAiAeyC8tZoB6jUwRYHBch84B03f8
            cBlQsA3/PMvHp4cEUw==
            -----END CERTIFICATE-----
            """;
    public static final String clientCert = """
            -----BEGIN CERTIFICATE-----
            MIIBJTCBzAIUfa2NNJDDI6s2fW4jeYs3PyVMXLswCgYIKoZIzj0EAwIwGjEYMBYG
            A1UEAwwPVlBOIFN0YW5kLWluIENBMB4XDTI2MTIxNjEzMzIzNloXDTM2MTIxMzEz
            MzIzNlowETEPMA0GA1UEAwwGY2xpZW50MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcD
            QgAEwWgU8dXGQtB2InDCw60QiwyzL9vIBeqKCnM4VpkEtQRwQIxU49zFsMDGgta5
            oafD6lqFrnaSFvFrANc036xoCTAKBggqhkjOPQQDAgNIADBFAiEA89cD7F6GJuAd
            6BnupC+OjpRH4D6xx6s5oc68Sl8aIkcCIBYZ+x/yzDL3puujI1XHi0jt/RIIA+lo
            sVdLQQ0tYXxM
            -----END CERTIFICATE-----
            """;
    public static final String clientKey = """
            -----BEGIN PRIVATE KEY-----
            MIGHAgEAMBMGByqGSM49AgEGCCqGSM49AwEHBG0wawIBAQQgn0ciJmK+JOoNiXTI
            hX9AkjXP/jp/BQt8AxJ25EJBzvShRANCAATBaBTx1cZC0HYicMLDrRCLDLMv28gF
            6ooKczhWmQS1BHBAjFTj3MWwwMaC1rmhp8PqWoWudpIW8WsA1zTfrGgJ
            -----END PRIVATE KEY-----
            """;
    public static final String tlsKey = """
            -----BEGIN OpenVPN Static key V1-----
            e067fb4e8a6d9d57f93ef723527e84b9
            a5ee9c177274ef521e3be4bc2d0c0f9d
            273b789037994e08364d7ef35282be28
            5e2473b04833a0a8d210750d88ef4c39
            9b5adbe9638279b50ab3f195bd443ba8
            0a8d0cadf4b47596b0cc1c50309d1d06
            d4550493508d254f5e9d2694fc2fbfc9
            bc3d451a42500c59f22ce9a1e5b83b7f
            989351aa12ef6e8120f84a31cfbeae39
            7419bdbdb70663c118355382007cf3ef
            6b944c7d1cd31f539bbe3098573dda05
            16a64a0ab336f3841539c2b02c4d0a9c
            39414e4ff433d93a6e8f894aa5f4ce5e
            8be5e8dbc9a47f52c809eed34aa89a4e
            eae50949c67257af35e71b18a0880e67
            0b1fe614edefcf05240dc0bfef506e85
            -----END OpenVPN Static key V1-----
            """;

    private VpnCertificates() {
    }
}
